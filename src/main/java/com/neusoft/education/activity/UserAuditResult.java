/*
 * Parses a reply that carries the retstate code and message and a top-level useraudit string.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAuditResult extends BaseResponse {
	
	private String retCode;
	public String retMsg;
	
	public String userAudit;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonObject = new JSONObject(result);
		JSONObject jsonRetState = new JSONObject(
				jsonObject.getString("retstate"));
		retCode = jsonRetState.getString("retcode");
		retMsg = jsonRetState.getString("retmsg");
		
		// useraudit is read last, so its absence throws only after retCode and retMsg have been
		// set.
		userAudit = jsonObject.getString("useraudit");
	}
	
}
