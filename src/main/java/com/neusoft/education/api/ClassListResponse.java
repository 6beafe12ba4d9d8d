/*
 * Parses a JSON reply into retCode and retMsg, xxCode and xxName, and a list of ClassVO entries.
 * Each entry holds a class number and name. Parsing runs from top to bottom. A missing key or a
 * bad value throws JSONException out of parseResponse, and any fields assigned before the failure
 * keep their new values.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.ClassVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClassListResponse extends BaseResponse {
    public String retCode;
    public String retMsg;
    private String xxCode;
    private String xxName;
    public List classes;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        // retstate is read as text and then parsed again as its own JSON object.
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        xxCode = jsonBody.getString("xxcode");
        xxName = jsonBody.getString("xxname");
        String classList = jsonBody.getString("classlist");
        JSONArray jsonArray = new JSONArray(classList);
        int size = jsonArray.length();
        // When the array is empty, classes is never assigned, so on a fresh instance it stays null
        // rather than becoming an empty list.
        if (size > 0) {
            classes = new ArrayList<ClassVO>();
            for (int i = 0; i < size; i++) {
                ClassVO classVO = new ClassVO();
                JSONObject object = jsonArray.getJSONObject(i);
                classVO.setClassNo(object.getString("classno"));
                classVO.setClassName(object.getString("classname"));
                classes.add(classVO);
            }
        }
    }
}
