/*
 * Reads only the status part of a reply: retstate is parsed as a nested object, and its retcode
 * and retmsg values are copied into the two public fields.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultResponse extends BaseResponse {
	// 状态
	public String retCode;
	public String retMsg;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {

		JSONObject responseObject = new JSONObject(sourceData);
		// 状态
		JSONObject retStateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retStateObject.getString("retcode");
		this.retMsg = retStateObject.getString("retmsg");
	}
}
