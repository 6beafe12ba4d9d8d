/*
 * Parses the retstate block of a reply and exposes its code and message through getters, while
 * also keeping the raw retstate text.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态信息解析
 */
public final class StatusResult extends BaseResponse {
	
	private String retState;
	private String retCode;
	private String retMsg;

	@Override
	protected void parseResponse(String result) throws JSONException {
		
		JSONObject jsonResult = new JSONObject(result);
		// The retstate text is stored in retState first and is then parsed into an object for
		// retcode and retmsg.
		retState = jsonResult.getString("retstate");
		JSONObject jsonRetstate = new JSONObject(retState);
		retCode = jsonRetstate.getString("retcode");
		retMsg = jsonRetstate.getString("retmsg");
	}

	/**
	 * Null until parseResponse has completed at least up to the retcode read.
	 */
	public String getRetCode() {
		return retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}
}
