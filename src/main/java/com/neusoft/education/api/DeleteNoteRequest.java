/*
 * Describes the delNote_parent call on the BbsListAction service. Callers fill parent mobile,
 * student id, school code and topic id through the setters, and the BaseRequest overrides then
 * give the action name, the method name and a body built from those four values.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class DeleteNoteRequest
  extends BaseRequest
{
  private final String serviceName = "BbsListAction";
  private final String methodName = "delNote_parent";
  private String parentMobile;
  private String schoolCode;
  private String studentId;
  private String topicId;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    // The pairs reach buildEntity in this order, and an unset field still yields a pair holding
    // null, so what becomes of it is up to buildEntity.
    NameValuePair parentMobileParam = new NameValuePair("p_parentmobile", parentMobile);
    NameValuePair studentIdParam = new NameValuePair("p_studentid", studentId);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair topicIdParam = new NameValuePair("p_topicid", topicId);
    return buildEntity(parentMobileParam, studentIdParam, schoolCodeParam, topicIdParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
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
  
  public final void setTopicId(String value)
  {
    topicId = value;
  }
}
