/*
 * Calls the suggest method of SuggestionAction; the three setters may be called in any order
 * before createBody, which reads the fields only then and passes them as p_mobile, p_email and
 * p_content pairs to the inherited buildEntity.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Sends feedback text together with the sender's mobile number and e-mail address.
 */
public final class SuggestionRequest extends BaseRequest {
	private final String actionName = "SuggestionAction";
	private String methodName = "suggest";
	private String mobile;
	private String email;
	private String content;

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	@Override
	protected final String getActionName() {
		return actionName;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	@Override
	protected final String getMethodName() {
		return methodName;
	}

	@Override
	protected final MultipartEntity createBody() throws UnsupportedEncodingException {
		// Part order follows the argument order here; each field not set is passed as null.
		return buildEntity(new NameValuePair("p_mobile", mobile), new NameValuePair("p_email", email),
				new NameValuePair("p_content", content));
	}
}
