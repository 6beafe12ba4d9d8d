/*
 * Extracts the save result from a reply. It parses retstate, itself a JSON string, and copies its
 * retcode and retmsg into public fields. A missing key throws JSONException.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: SaveNoteResponse
 * @Description: 保存帖子响应
 * 
 */
public final class SaveNoteResponse extends BaseResponse {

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
