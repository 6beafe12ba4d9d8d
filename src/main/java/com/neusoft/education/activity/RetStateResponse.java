/*
 * Reads only the return state of a reply, keeping the raw retstate text and exposing its parsed
 * retcode and retmsg through two getters, which return null until parseResponse has run.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetStateResponse extends BaseResponse {
	private String retState;
	private String retCode;
	private String retMsg;
	
	public final String getRetCode() {
		return retCode;
	}
	
	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject jsonObject = new JSONObject(rawResponse);
		retState = jsonObject.getString("retstate");
		JSONObject jsonretState = new JSONObject(retState);
		retCode = jsonretState.getString("retcode");
		retMsg = jsonretState.getString("retmsg");
	}

	public final String getRetMsg() {
		return retMsg;
	}
}
