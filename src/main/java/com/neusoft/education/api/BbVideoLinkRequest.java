/*
 * Builds the multipart body for the getBBVideoLink call on the GetLinkAction service from values
 * stored by the setters. createBody adds a part only for optional values that are not null, then
 * adds the school code and method parts unconditionally.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

public final class BbVideoLinkRequest
  extends BaseRequest
{
  private final String serviceName = "GetLinkAction";
  private final String methodName = "getBBVideoLink";
  private String classNo;
  private String identify;
  private String parentMobile;
  private String schoolCode;
  private String studentId;
  private String teacherId;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    // Part order is fixed: teacher id, parent mobile, class number, student id, identify, school
    // code, method.
    MultipartEntity entity = new MultipartEntity();
    if (teacherId != null) {
      // The value is encoded with the platform charset and decoded as UTF-8, so the text comes
      // through unchanged only when the platform charset is UTF-8.
      entity.addPart("p_teacherid", new StringBody(new String(teacherId.getBytes(), "UTF-8")));
    }
    if (parentMobile != null) {
      entity.addPart("p_parentmobile", new StringBody(new String(parentMobile.getBytes(), "UTF-8")));
    }
    if (classNo != null) {
      entity.addPart("p_classno", new StringBody(new String(classNo.getBytes(), "UTF-8")));
    }
    if (studentId != null) {
      entity.addPart("p_studentid", new StringBody(new String(studentId.getBytes(), "UTF-8")));
    }
    if (identify != null) {
      entity.addPart("p_identify", new StringBody(new String(identify.getBytes(), "UTF-8")));
    }
    // School code has no null check, so it must be set first or getBytes throws a
    // NullPointerException.
    entity.addPart("p_xxcode", new StringBody(new String(schoolCode.getBytes(), "UTF-8")));
    // This literal is separate from methodName; editing one does not change the other.
    entity.addPart("method", new StringBody(new String("getBBVideoLink".getBytes(), "UTF-8")));
    return entity;
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setIdentify(String value)
  {
    identify = value;
  }
  
  public final void setParentMobile(String value)
  {
    parentMobile = value;
  }
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setStudentId(String value)
  {
    studentId = value;
  }
  
  public final void setTeacherId(String value)
  {
    teacherId = value;
  }
}
