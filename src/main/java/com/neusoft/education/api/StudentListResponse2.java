/*
 * Parses a student list reply: the status code and message come from the nested "retstate" text,
 * "count" is read as an integer, and each item of the "studentlist" array becomes a StudentVO with
 * id, name, class number and class name.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.StudentVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StudentListResponse2
  extends BaseResponse
{
  public int count;
  public List studentList;
  public String retCode;
  public String retMsg;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
    // getInt throws JSONException if "count" is missing or not numeric, and that happens before
    // the list is read.
    count = json.getInt("count");
    String listText = json.getString("studentlist");
    JSONArray items = new JSONArray(listText);
    int length = items.length();
    // When the array is empty, studentList is never created, so it stays null on a fresh object
    // rather than becoming an empty list.
    if (length > 0)
    {
      studentList = new ArrayList();
      for (int i = 0; i < length; i++)
      {
        StudentVO student = new StudentVO();
        JSONObject item = items.getJSONObject(i);
        student.setStudentId(item.getString("studentid"));
        student.setStudentName(item.getString("studentname"));
        student.setClassNo(item.getString("classno"));
        student.setClassName(item.getString("classname"));
        studentList.add(student);
      }
    }
  }
}
