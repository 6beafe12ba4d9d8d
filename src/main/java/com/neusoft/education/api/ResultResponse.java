/*
 * Parses only the status of a reply, taking retcode and retmsg from the nested retstate object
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
public  final  class ResultResponse extends BaseResponse{
	//返回信息
	public String retCode;
	public String retMsg;
	
	public ResultResponse(){
		
	}

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jo=new JSONObject(result);
		// retstate is fetched with getString and parsed again as its own object. A missing key
		// throws JSONException and stops parsing.
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");
		this.retMsg=rspState.getString("retmsg");
		
	}
	

}
