/*
 * Parses a JSON reply into retCode and retMsg, a count kept as text, and a list of ObjectOption
 * groups. Each group is filled from seven string keys, such as its id, name, flag number and date.
 * Any missing key throws JSONException out of parseResponse.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.ObjectOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SchoolOAGroupListResponse extends BaseResponse {
    public String retCode;
    public String retMsg;
    private String count;
    public List schoolOAGroups;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        count = jsonBody.getString("count");
        // The array arrives as text under schooloagrouplist and is parsed again with JSONArray.
        String schoolOAGroupList = jsonBody.getString("schooloagrouplist");
        JSONArray jsonArray = new JSONArray(schoolOAGroupList);
        int size = jsonArray.length();
        // With zero entries, schoolOAGroups is never created and stays null on a fresh instance.
        if (size > 0) {
            schoolOAGroups = new ArrayList<ObjectOption>();
            for (int i = 0; i < size; i++) {
                ObjectOption schoolOAGroup = new ObjectOption();
                JSONObject object = jsonArray.getJSONObject(i);
                schoolOAGroup.setGroupId(object.getString("groupid"));
                schoolOAGroup.setGroupName(object.getString("groupname"));
                schoolOAGroup.setFlagNo(object.getString("flagno"));
                schoolOAGroup.setRemark(object.getString("remark"));
                // isgroup and opdate are copied as raw strings, with no boolean or date conversion
                // here.
                schoolOAGroup.setIsGroup(object.getString("isgroup"));
                schoolOAGroup.setOpDate(object.getString("opdate"));
                schoolOAGroup.setXxName(object.getString("xxname"));
                schoolOAGroups.add(schoolOAGroup);
            }
        }
    }
}
