/*
 * Parses a teacher profile reply into public string fields. The status code and message come from
 * the nested "retstate" text, and the other values are top-level keys read one by one.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeacherInfoResponse
  extends BaseResponse
{
  public String retCode;
  public String retMsg;
  public String schoolCode;
  public String schoolName;
  public String schoolType;
  public String servicePhone;
  public String siId;
  public String siName;
  public String teacherId;
  public String teacherMobile;
  public String teacherName;
  public String tongStatus;
  public String bbVideoStatus;
  public String workTime;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
    // Every value, including the status flags, is kept as text; a missing key throws JSONException
    // and leaves the fields after it unset.
    tongStatus = json.getString("tongstatus");
    bbVideoStatus = json.getString("bbvideostatus");
    teacherId = json.getString("teacherid");
    teacherName = json.getString("teachername");
    teacherMobile = json.getString("teachermobile");
    // Reply keys differ from field names here: "xxcode" and "xxname" fill the school fields, and
    // "kfphone" fills servicePhone.
    schoolCode = json.getString("xxcode");
    schoolName = json.getString("xxname");
    schoolType = json.getString("schooltype");
    siId = json.getString("siid");
    siName = json.getString("siname");
    servicePhone = json.getString("kfphone");
    workTime = json.getString("worktime");
  }
}
