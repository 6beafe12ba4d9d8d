/*
 * Parses a JSON reply into retCode and retMsg, a count kept as text, and a list of PostInfo
 * entries. Each entry comes from seven string keys. A missing key throws JSONException and stops
 * parsing, and fields already set keep their values.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostListResponse2 extends BaseResponse {
    public String retCode;
    public String retMsg;
    private String count;
    public List posts;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        // count stays a string here, so it is never checked against the real array length.
        count = jsonBody.getString("count");
        String postList = jsonBody.getString("postlist");
        JSONArray jsonArray = new JSONArray(postList);
        int size = jsonArray.length();
        // An empty postlist leaves posts null on a fresh instance instead of making it an empty
        // list.
        if (size > 0) {
            posts = new ArrayList<PostInfo>();
            for (int i = 0; i < size; i++) {
                PostInfo postInfo = new PostInfo();
                JSONObject object = jsonArray.getJSONObject(i);
                postInfo.setTopicId(object.getString("topicid"));
                postInfo.setClassNo(object.getString("classno"));
                // The key creattime is spelled without a second e. replytimes is also stored as
                // text, not as a number.
                postInfo.setCreateTime(object.getString("creattime"));
                postInfo.setTitle(object.getString("title"));
                postInfo.setPostPerson(object.getString("postperson"));
                postInfo.setPostType(object.getString("posttype"));
                postInfo.setReplyTimes(object.getString("replytimes"));
                posts.add(postInfo);
            }
        }
    }
}
