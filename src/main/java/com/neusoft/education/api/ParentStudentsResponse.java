/*
 * Parses a JSON reply into retCode and retMsg, the parent's mobile and name, and a list of Child
 * records. Each Child is filled from thirteen string keys of one array entry. Every key is read
 * with getString, so a single missing key anywhere throws JSONException and stops the whole parse.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParentStudentsResponse extends BaseResponse {
    public String retCode;
    public String retMsg;
    public String parentMobile;
    public String parentName;
    public List students;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");

        parentMobile = jsonBody.getString("parentmobile");
        parentName = jsonBody.getString("parentname");
        // This key is spelled studentList in camel case, unlike its lowercase neighbours. JSON
        // keys are case-sensitive, so the spelling must match exactly.
        String studentList = jsonBody.getString("studentList");
        JSONArray jsonArray = new JSONArray(studentList);
        int size = jsonArray.length();
        // An empty array leaves students unassigned, which is null on a fresh instance.
        if (size > 0) {
            students = new ArrayList<Child>();
            // The list exists before the loop begins. If entry i throws, students already holds
            // entries 0 to i-1.
            for (int i = 0; i < size; i++) {
                Child student = new Child();
                JSONObject object = jsonArray.getJSONObject(i);
                student.setClassNo(object.getString("classno"));
                student.setStudentId(object.getString("studentid"));
                student.setStudentName(object.getString("studentname"));
                student.setXxCode(object.getString("xxcode"));
                student.setXxName(object.getString("xxname"));
                student.setClassName(object.getString("classname"));
                student.setSiId(object.getString("siid"));
                student.setSiName(object.getString("siname"));
                student.setKfPhone(object.getString("kfphone"));
                student.setWorkTime(object.getString("worktime"));
                // schoolType is also camel case, while the other keys in each entry are lowercase.
                student.setSchoolType(object.getString("schoolType"));
                student.setTongStatus(object.getString("tongstatus"));
                student.setBbVideoStatus(object.getString("bbvideostatus"));
                students.add(student);
            }
        }
    }
}
