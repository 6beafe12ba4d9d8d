/*
 * Parses a topic list reply: status code and message from the nested "retstate" text, a count kept
 * as a private string, and the "topiclist" array. Each item becomes a PostInfo with topic id,
 * class, creation time, title, poster, post type and reply count.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicListResponse
  extends BaseResponse
{
  private String count;
  public String retCode;
  public String retMsg;
  public List topicList;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
    count = json.getString("count");
    String listText = json.getString("topiclist");
    JSONArray items = new JSONArray(listText);
    int length = items.length();
    // If the array is empty, topicList is not created and stays null on a fresh object, so a null
    // list means no topics were parsed.
    if (length > 0)
    {
      topicList = new ArrayList();
      for (int i = 0; i < length; i++)
      {
        PostInfo post = new PostInfo();
        JSONObject item = items.getJSONObject(i);
        post.setTopicId(item.getString("topicid"));
        post.setClassNo(item.getString("classno"));
        post.setCreateTime(item.getString("creattime"));
        post.setTitle(item.getString("title"));
        post.setPostPerson(item.getString("postperson"));
        post.setPostType(item.getString("posttype"));
        post.setReplyTimes(item.getString("replytimes"));
        topicList.add(post);
      }
    }
  }
}
