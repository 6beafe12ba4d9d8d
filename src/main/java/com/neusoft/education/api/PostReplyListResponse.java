/*
 * Parses the replies to one post. It reads the status fields, then the topic id and reply count
 * from the outer object, then turns each postreplylist entry into a MessageVO with note id, name,
 * flag, title, time, creation time and content. replyTimes is public, while topicId stays private.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.MessageVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: PostReplyListResponse
 * @Description: 帖子回复列表
 * 
 */
public final class PostReplyListResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  private String topicId;

  public String replyTimes;

  public List replyList;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    topicId = jo.getString("topicid");
    replyTimes = jo.getString("replytimes");
    String listStr = jo.getString("postreplylist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    // replyList is created only for a non-empty array. With no replies it stays null, even though
    // replyTimes has been set.
    if (size > 0) {
      replyList = new ArrayList();
      for (int i = 0; i < size; i++) {
        MessageVO message = new MessageVO();
        JSONObject jto = array.getJSONObject(i);
        message.setNoteId(jto.getString("noteid"));
        message.setName(jto.getString("name"));
        message.setFlag(jto.getString("flag"));
        message.setTitle(jto.getString("title"));
        // time and creattime are separate keys, each copied to its own setter.
        message.setTime(jto.getString("time"));
        message.setCreateTime(jto.getString("creattime"));
        message.setContent(jto.getString("content"));
        replyList.add(message);
      }
    }
  }

}
