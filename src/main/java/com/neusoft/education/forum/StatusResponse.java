/*
 * Parses a reply that carries only a status. It reads retcode and retmsg from the nested retstate
 * object into public strings, in the same way ResultResponse does.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse extends BaseResponse {
	public String retCode;
	public String retMsg;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {
		// parse response to json object
		JSONObject responseObject = new JSONObject(sourceData);
		// The retstate value is taken as a string and then parsed again into a JSONObject.
		JSONObject retstateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retstateObject.getString("retcode");
		this.retMsg = retstateObject.getString("retmsg");
	}

}
