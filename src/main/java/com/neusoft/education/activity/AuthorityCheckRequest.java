/*
 * Calls checkAuthority under ActivityAction with only the user's mobile number. That number must
 * be set through setUserMobile before the body is built.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class AuthorityCheckRequest extends BaseRequest {
	
	private String actionName = "ActivityAction";
	private String methodName = "checkAuthority";
	
	private String userMobile;

	@Override
	protected String getActionName() {
		return actionName;
	}

	@Override
	protected String getMethodName() {
		return methodName;
	}

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// Sends a single pair, p_usermobile. If setUserMobile was never called, its value is null.
		return buildEntity(new NameValuePair("p_usermobile",userMobile));
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
}
