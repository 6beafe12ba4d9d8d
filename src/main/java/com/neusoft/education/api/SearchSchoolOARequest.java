/*
 * Describes the searchSchoolOA call on the same QuerySchoolOAGroupsAction service that
 * SchoolOAGroupsRequest uses, adding a keyword to the teacher id and school code. The setters
 * store the values, and createBody passes them to buildEntity in the order teacher id, keyword,
 * school code.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SearchSchoolOARequest
  extends BaseRequest
{
  private final String serviceName = "QuerySchoolOAGroupsAction";
  private final String methodName = "searchSchoolOA";
  private String keyword;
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
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    // The keyword is passed as given, with no trimming, escaping or empty check here, so an empty
    // or null keyword still yields a pair.
    NameValuePair keywordParam = new NameValuePair("p_keyword", keyword);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    return buildEntity(teacherIdParam, keywordParam, schoolCodeParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setKeyword(String value)
  {
    keyword = value;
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
