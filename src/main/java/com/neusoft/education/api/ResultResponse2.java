/*
 * Parses a status-only reply by reading "retstate" as text, parsing that text again as a JSON
 * object, and copying its "retcode" and "retmsg" into the public fields.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultResponse2
  extends BaseResponse
{
  public String retCode;
  public String retMsg;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
  }
}
