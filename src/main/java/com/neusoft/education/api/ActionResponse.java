/*
 * Parses only the status block of a server reply. It copies the retcode and retmsg of retstate
 * into the public fields for callers to read.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用Response，只解析返回状态
 * 
 */
public final class ActionResponse extends BaseResponse{
	
	public String retCode;
	public String retMsg;
	
	public ActionResponse(){	
	}

	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		// retstate is fetched with getString and parsed again as its own object. Any missing key
		// makes getString throw JSONException, which leaves the later fields unset.
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");
		this.retMsg=rspState.getString("retmsg");
		
	}
	

}
