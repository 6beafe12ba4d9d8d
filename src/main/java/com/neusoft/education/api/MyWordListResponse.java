/*
 * Turns a reply listing the user's messages into retCode, retMsg and wordList. Each array entry
 * becomes one LeaveMessage, with rn, name, msg, creattime and autoid copied across as strings. The
 * status block and the list are each held as a string inside the outer object and parsed again.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.LeaveMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: MyWordListResponse
 * @Description: 我的留言列表
 * 
 */
public final class MyWordListResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  private int count;

  public List wordList;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    // count is read with getInt, so a missing or non-numeric value fails the whole parse with
    // JSONException before the list is read.
    count = jo.getInt("count");
    String listStr = jo.getString("mywordlist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    // An empty array leaves wordList null instead of empty.
    if (size > 0) {
      wordList = new ArrayList();
      for (int i = 0; i < size; i++) {
        LeaveMessage message = new LeaveMessage();
        JSONObject jto = array.getJSONObject(i);
        message.setRn(jto.getString("rn"));
        message.setName(jto.getString("name"));
        message.setMsg(jto.getString("msg"));
        message.setCreatTime(jto.getString("creattime"));
        message.setAutoId(jto.getString("autoid"));
        wordList.add(message);
      }
    }
  }

}
