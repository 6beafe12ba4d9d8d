/*
 * Reads only the common status block of a reply. retstate is fetched as a string, parsed as its
 * own JSON object, and its retcode and retmsg fill the two public fields. A missing key throws
 * JSONException.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: OperationResponse2
 * @Description: 操作通用响应
 * 
 */
public final class OperationResponse2 extends BaseResponse {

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
