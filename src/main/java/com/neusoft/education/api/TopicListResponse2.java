/*
 * Parses a JSON reply into retCode and retMsg, a count kept as text, and a list of topics. Each
 * topic is a PostInfo filled from the same seven keys that PostListResponse2 uses. Any missing key
 * throws JSONException and ends the parse.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicListResponse2 extends BaseResponse {
    public String retCode;
    public String retMsg;
    private String count;
    public List topics;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        // count is kept as a string and is never compared with the size of the topic array.
        count = jsonBody.getString("count");
        String topicList = jsonBody.getString("topiclist");
        JSONArray jsonArray = new JSONArray(topicList);
        int size = jsonArray.length();
        // An empty topiclist leaves topics unassigned, which is null on a fresh instance.
        if (size > 0) {
            topics = new ArrayList<PostInfo>();
            // topics already exists at this point. A failure at entry i leaves entries 0 to i-1 in
            // the list.
            for (int i = 0; i < size; i++) {
                PostInfo postInfo = new PostInfo();
                JSONObject object = jsonArray.getJSONObject(i);
                postInfo.setTopicId(object.getString("topicid"));
                postInfo.setClassNo(object.getString("classno"));
                // The key creattime is spelled without a second e and must match the reply
                // exactly.
                postInfo.setCreateTime(object.getString("creattime"));
                postInfo.setTitle(object.getString("title"));
                postInfo.setPostPerson(object.getString("postperson"));
                postInfo.setPostType(object.getString("posttype"));
                postInfo.setReplyTimes(object.getString("replytimes"));
                topics.add(postInfo);
            }
        }
    }
}
