/*
 * Parses the link reply. After the status block, tonglink and bbvideolink are copied from the
 * outer object into public strings. Both keys are required: if one is missing, getString throws
 * JSONException and the fields after it stay unset.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: TongLinkResponse
 * @Description: 获取链接响应
 * 
 */
public final class TongLinkResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  public String tongLink;

  public String bbVideoLink;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    tongLink = jo.getString("tonglink");
    bbVideoLink = jo.getString("bbvideolink");
  }

}
