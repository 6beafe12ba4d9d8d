/*
 * Builds the login call: callers fill in mobile, password and log type through the setters, and
 * createBody packs the three values into a multipart entity through the inherited buildEntity. The
 * action and method names reach BaseRequest through the overridden hooks.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class LoginRequest extends BaseRequest {
	/**
	 * Fixed action name shared with SendPasswordRequest; only methodName tells the two calls
	 * apart.
	 */
	private final String actionName = "LoginAction";
	private String methodName = "login";
	private String userMobile;
	private String password;
	private String logType;

	public final void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	@Override
	protected final String getActionName() {
		return actionName;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	@Override
	protected final String getMethodName() {
		return methodName;
	}

	public final void setLogType(String logType) {
		this.logType = logType;
	}

	@Override
	protected final MultipartEntity createBody() throws UnsupportedEncodingException {
		return buildEntity(new NameValuePair("p_usermobile", userMobile),
				new NameValuePair("p_password", password),
				new NameValuePair("p_logtype", logType));
	}
}
