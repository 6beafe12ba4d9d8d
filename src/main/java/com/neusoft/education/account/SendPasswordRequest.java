/*
 * Requests the sendpass method of LoginAction for one mobile number: setUserMobile stores the
 * number, and createBody sends it as the single p_usermobile part through the inherited
 * buildEntity.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SendPasswordRequest extends BaseRequest {
	private final String actionName = "LoginAction";
	private String methodName = "sendpass";
	private String userMobile;

	public final void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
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
		// If setUserMobile was never called, the pair is built with a null value, and how that is
		// sent depends on buildEntity.
		return buildEntity(new NameValuePair("p_usermobile", userMobile));
	}
}
