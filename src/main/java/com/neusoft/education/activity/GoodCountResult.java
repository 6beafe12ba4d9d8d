/*
 * Parses a reply that holds the retstate code and message plus a top-level goodcount, which is
 * kept as a string.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoodCountResult extends BaseResponse {
	
	public String retCode;
	public String retMsg;
	
	public String goodCount;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonObject = new JSONObject(result);
		JSONObject jsonRetState = new JSONObject(
				jsonObject.getString("retstate"));
		retCode = jsonRetState.getString("retcode");
		retMsg = jsonRetState.getString("retmsg");
		
		// goodcount is read last, so a missing key throws JSONException only after retCode and
		// retMsg are already set.
		goodCount = jsonObject.getString("goodcount");
	}
	
}
