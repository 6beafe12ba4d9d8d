/*
 * Reads only the retstate code and message from a reply, for calls whose answer carries no other
 * data.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的请求的返回结果解析，没有其他数据
 */
public final class SimpleResult extends BaseResponse {
	
	public String retCode;
	public String retMsg;
	
	@Override
	protected void parseResponse(String result) throws JSONException {
		// Throws JSONException if the reply is not JSON, or if it lacks retstate, retcode or
		// retmsg.
		JSONObject jsonResult = new JSONObject(result);
		JSONObject jsonRetstate = new JSONObject(jsonResult
				.getString("retstate"));
		retCode = jsonRetstate.getString("retcode");
		retMsg = jsonRetstate.getString("retmsg");
	}
	
}
