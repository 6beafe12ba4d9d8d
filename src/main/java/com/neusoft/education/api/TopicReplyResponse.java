/*
 * Parses the replies to a topic: status code and message from the nested "retstate" text, the
 * topic id and reply count as strings, and the "postreplylist" array. Each item becomes a
 * MessageVO with note id, name, flag, title, creation time and content.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.MessageVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicReplyResponse
  extends BaseResponse
{
  public String replyTimes;
  public List replyList;
  public String retCode;
  public String retMsg;
  private String topicId;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
    topicId = json.getString("topicid");
    // The reply count stays text and is not compared with the array length; replyList holds only
    // what the array contains.
    replyTimes = json.getString("replytimes");
    String listText = json.getString("postreplylist");
    JSONArray items = new JSONArray(listText);
    int length = items.length();
    // An empty array leaves replyList null on a fresh object.
    if (length > 0)
    {
      replyList = new ArrayList();
      for (int i = 0; i < length; i++)
      {
        MessageVO reply = new MessageVO();
        JSONObject item = items.getJSONObject(i);
        reply.setNoteId(item.getString("noteid"));
        reply.setName(item.getString("name"));
        reply.setFlag(item.getString("flag"));
        reply.setTitle(item.getString("title"));
        reply.setCreateTime(item.getString("creattime"));
        reply.setContent(item.getString("content"));
        replyList.add(reply);
      }
    }
  }
}
