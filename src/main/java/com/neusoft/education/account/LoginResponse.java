/*
 * Parses the login reply: the return state is read from a nested retstate object, and the user's
 * mobile, name and identify values go into a fresh UserProfile.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.user.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponse extends BaseResponse {
	public String retCode;
	public String retMsg;
	public UserProfile user;

	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		JSONObject retStateObj = new JSONObject(json.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");

		// A new profile is made on each parse; any missing key throws JSONException before the
		// later fields are set.
		user = new UserProfile();
		user.setUserMobile(json.getString("usermobile"));
		user.setUsername(json.getString("username"));
		user.setIdentify(json.getString("identify"));
	}
}
