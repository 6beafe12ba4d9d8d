/*
 * Reads one page of the user's messages: the status fields first, then count, then the mywordlist
 * array turned into LeaveMessage objects. It uses the same keys and steps as MyWordListResponse. A
 * missing key aborts parsing with JSONException, and the fields already assigned keep their
 * values.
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
 * @ClassName: MyWordPageResponse
 * @Description: 我的留言列表分页
 * 
 */
public final class MyWordPageResponse extends BaseResponse {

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
    // count must be numeric for getInt to succeed.
    count = jo.getInt("count");
    String listStr = jo.getString("mywordlist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    // Zero entries means wordList is never assigned and stays null. Two entries yield two messages
    // in array order.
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
