/*
 * Reads the shared status block of a reply. retstate is stored as a JSON string, parsed again, and
 * its retcode and retmsg are copied into public fields. Parsing matches OperationResponse2 line
 * for line.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: StatusResponse2
 * @Description: 通用响应
 * 
 */
public final class StatusResponse2 extends BaseResponse {

  public String retCode;

  public String retMsg;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
  }

}
