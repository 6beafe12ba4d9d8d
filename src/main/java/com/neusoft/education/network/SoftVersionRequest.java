/*
 * Describes the request with action SoftVersionAction and method softUpdate, sending version and
 * soft type as the form parts p_vesion and p_softtype.
 */
package com.neusoft.education.network;

import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SoftVersionRequest extends BaseRequest {
	private String methodName;
	private final String actionName;
	private String version;
	private String softType;

	public SoftVersionRequest() {
		this.actionName = "SoftVersionAction";
		this.methodName = "softUpdate";
	}
	
	@Override
	protected String getActionName() {
		return actionName;
	}

	@Override
	protected String getMethodName() {
		return methodName;
	}

	/**
	 * The setters must run before ApiClient calls this; an unset field stays null and buildEntity
	 * sends it as the text "null".
	 */
	@Override
	protected MultipartEntity createBody() throws UnsupportedEncodingException {
		NameValuePair p1 = new NameValuePair("p_vesion", this.version);
		NameValuePair p2 = new NameValuePair("p_softtype", this.softType);

		return buildEntity(p1, p2);
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setSoftType(String softType) {
		this.softType = softType;
	}

}
