/*
 * Parses only the status of a reply, copying retcode and retmsg from retstate into public fields.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用Response，只解析返回状态
 * 
 */
public final class StatusResponse extends BaseResponse  {
	//返回信息
	public String retCode;
	public String retMsg;
	
	public StatusResponse(){
		
	}


	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		// A missing retstate, retcode or retmsg makes getString throw JSONException. Fields set
		// before that point keep their values, and later ones stay null.
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
	}


}
