/*
 * Parses only the status of a reply, copying retcode and retmsg from the nested retstate object
 * into public fields.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用Response，只解析返回状态
 * 
 */
public final class OperationResponse extends BaseResponse{
	
	public String retCode;
	public String retMsg;
	
	public OperationResponse(){
	
	}

	@Override
	protected  void parseResponse(final String result) throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		final String retCode=rspState.getString("retcode");
		final String retMsg=rspState.getString("retmsg");
		// Both values are read into locals before either field is assigned, so a missing retmsg
		// leaves both fields untouched.
		this.retCode=retCode;
		this.retMsg=retMsg;
		
	}

}
