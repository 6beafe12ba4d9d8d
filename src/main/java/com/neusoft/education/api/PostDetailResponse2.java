/*
 * Parses a JSON reply into retCode and retMsg, an integer count, and a list of NoticeMessage
 * entries. Each entry is filled from rn, name, msg and creattime.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.NoticeMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostDetailResponse2 extends BaseResponse {
    public String retCode;
    public String retMsg;
    private int count;
    public List postDetails;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        // Unlike the other list replies, count is read with getInt. A value that cannot become an
        // int throws JSONException before the list is read.
        count = jsonBody.getInt("count");
        String postDetailList = jsonBody.getString("postdetaillist");
        JSONArray jsonArray = new JSONArray(postDetailList);
        int size = jsonArray.length();
        // With an empty array, postDetails is never assigned and stays null on a fresh instance.
        if (size > 0) {
            postDetails = new ArrayList<NoticeMessage>();
            for (int i = 0; i < size; i++) {
                NoticeMessage postDetail = new NoticeMessage();
                JSONObject object = jsonArray.getJSONObject(i);
                postDetail.setRn(object.getString("rn"));
                postDetail.setName(object.getString("name"));
                postDetail.setMsg(object.getString("msg"));
                // The source key is spelled creattime, without a second e, and must match exactly.
                postDetail.setCreateTime(object.getString("creattime"));
                postDetails.add(postDetail);
            }
        }
    }
}
