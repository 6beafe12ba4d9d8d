/*
 * Builds the xxtLogin call of SingleXXTLoginAction from a single mobile number, which createBody
 * sends as the p_mobile pair through the inherited buildEntity.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class XxtLoginRequest extends BaseRequest {
	private String mobile;
	/**
	 * The action and method names are fixed here and returned unchanged by the overridden hooks.
	 */
	private String actionName = "SingleXXTLoginAction";
	private String methodName = "xxtLogin";

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	protected final String getActionName() {
		return actionName;
	}

	@Override
	protected final String getMethodName() {
		return methodName;
	}

	@Override
	protected final MultipartEntity createBody() throws UnsupportedEncodingException {
		return buildEntity(new NameValuePair("p_mobile", mobile));
	}

}
