/*
 * Parses a group-list reply: the status pair from retstate, a count kept as text, and the
 * loveoagrouplist array. Each array element becomes a GroupVO holding its groupid and groupname.
 * After parsing, callers read retCode, retMsg and the groups list.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.GroupVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoveGroupListResponse extends BaseResponse {
    /**
     * The total reported by the server, stored exactly as sent and not checked against the array
     * length.
     */
    private String count;
    //返回信息
    public String retCode;
    public String retMsg;

    //分组列表
    public List groups;

    @Override
    protected void parseResponse(String result)
            throws JSONException {
        JSONObject jo=new JSONObject(result);
        final JSONObject rspState=new JSONObject(jo.getString("retstate"));
        this.retCode=rspState.getString("retcode");//返回码
        this.retMsg=rspState.getString("retmsg");//返回信息
        this.count=jo.getString("count");

        final String groupListJson=jo.getString("loveoagrouplist");
        final JSONArray groupsJa=new JSONArray(groupListJson);
        final int len=groupsJa.length();
        // groups is only created when the array has entries, so with zero entries it stays null
        // rather than empty. A missing groupid or groupname in any element throws JSONException
        // part way through the list.
        if (len>0){
           this.groups=new ArrayList();
            for (int i=0;i<len;i++){
                final GroupVO group=new GroupVO();
                JSONObject joo=groupsJa.getJSONObject(i);
                group.setGroupId(joo.getString("groupid"));
                group.setGroupName(joo.getString("groupname"));
                this.groups.add(group);
            }
        }
    }



}
