/*
 * Reads only the return state of a reply, parsing the retstate text a second time as a JSON object
 * and copying retcode and retmsg; a missing key throws JSONException.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultResponse extends BaseResponse {
	public String retCode;
	public String retMsg;

	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		JSONObject retStateObj = new JSONObject(json
				.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");
	}
}
