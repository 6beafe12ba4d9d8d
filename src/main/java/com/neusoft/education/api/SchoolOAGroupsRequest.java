/*
 * Describes the getSchoolOAGroupListRo call on the QuerySchoolOAGroupsAction service, keyed only
 * by teacher id and school code. The setters store the two values, and createBody wraps them in
 * name/value pairs, teacher id first, for buildEntity.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SchoolOAGroupsRequest
  extends BaseRequest
{
  private final String serviceName = "QuerySchoolOAGroupsAction";
  private final String methodName = "getSchoolOAGroupListRo";
  private String schoolCode;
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
    // A field left unset is still wrapped, as a pair holding null, because no null check is made
    // here.
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    return buildEntity(teacherIdParam, schoolCodeParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setTeacherId(String value)
  {
    teacherId = value;
  }
}
