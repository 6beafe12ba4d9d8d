/*
 * Parses a post detail reply: the nested "retstate" text gives the status code and message,
 * "count" is read as an integer, and the "postdetaillist" array text becomes a list of
 * NoticeMessage objects.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.NoticeMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostDetailResponse
  extends BaseResponse
{
  public int count;
  public List detailList;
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
    count = json.getInt("count");
    String listText = json.getString("postdetaillist");
    JSONArray items = new JSONArray(listText);
    int length = items.length();
    // An empty array leaves detailList untouched, so it is null on a fresh object and callers must
    // handle null as well as a list.
    if (length > 0)
    {
      detailList = new ArrayList();
      for (int i = 0; i < length; i++)
      {
        NoticeMessage message = new NoticeMessage();
        JSONObject item = items.getJSONObject(i);
        message.setRn(item.getString("rn"));
        message.setName(item.getString("name"));
        message.setMsg(item.getString("msg"));
        // The reply key is spelled "creattime"; a missing key in any item throws JSONException,
        // with earlier items already added.
        message.setCreateTime(item.getString("creattime"));
        detailList.add(message);
      }
    }
  }
}
