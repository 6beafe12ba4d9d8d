/*
 * Parses a board post listing: the status block, a count, and a postlist array. Each array entry
 * becomes a PostInfo carrying the topic id, class number, creation time, title, poster, post type
 * and reply count. The nested objects arrive as strings and are parsed again.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: PostListResponse
 * @Description: 帖子列表查看
 * 
 */
public final class PostListResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  private String count;

  /**
   * Starts as null and is replaced only when the array has entries, so a reply with an empty list
   * leaves it null.
   */
  public List postList = null;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    count = jo.getString("count");
    String listStr = jo.getString("postlist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    if (size > 0) {
      postList = new ArrayList();
      for (int i = 0; i < size; i++) {
        PostInfo postInfo = new PostInfo();
        JSONObject jto = array.getJSONObject(i);
        postInfo.setTopicId(jto.getString("topicid"));
        postInfo.setClassNo(jto.getString("classno"));
        // The key creattime feeds setCreateTime. Reply counts stay strings.
        postInfo.setCreateTime(jto.getString("creattime"));
        postInfo.setTitle(jto.getString("title"));
        postInfo.setPostPerson(jto.getString("postperson"));
        postInfo.setPostType(jto.getString("posttype"));
        postInfo.setReplyTimes(jto.getString("replytimes"));
        postList.add(postInfo);
      }
    }

  }

}
