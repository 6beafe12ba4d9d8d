/*
 * Describes the mybbsList_parent call on the BbsListAction service. A caller sets the seven fields
 * through the setters, then createBody wraps each in a name/value pair and passes them to
 * buildEntity, so the body reflects only the values set before that call.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class MyBbsListRequest
  extends BaseRequest
{
  private final String serviceName = "BbsListAction";
  private final String methodName = "mybbsList_parent";
  private String classNo;
  private String curPage;
  private String pageCount;
  private String parentMobile;
  private String postType;
  private String schoolCode;
  private String studentId;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    // Pair order is parent mobile, student id, class number, school code, post type, current page,
    // page count; an unset field still produces a pair holding null.
    NameValuePair parentMobileParam = new NameValuePair("p_parentmobile", parentMobile);
    NameValuePair studentIdParam = new NameValuePair("p_studentid", studentId);
    NameValuePair classNoParam = new NameValuePair("p_classno", classNo);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair postTypeParam = new NameValuePair("p_posttype", postType);
    // Paging values are strings: for example, curPage "2" with pageCount "10" is passed on as
    // those exact texts, with no numeric parsing or range check here.
    NameValuePair curPageParam = new NameValuePair("p_curpage", curPage);
    NameValuePair pageCountParam = new NameValuePair("p_pagecount", pageCount);
    return buildEntity(parentMobileParam, studentIdParam, classNoParam, schoolCodeParam, postTypeParam, curPageParam, pageCountParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setClassNo(String value)
  {
    classNo = value;
  }
  
  public final void setCurPage(String value)
  {
    curPage = value;
  }
  
  public final void setPageCount(String value)
  {
    pageCount = value;
  }
  
  public final void setParentMobile(String value)
  {
    parentMobile = value;
  }
  
  public final void setPostType(String value)
  {
    postType = value;
  }
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setStudentId(String value)
  {
    studentId = value;
  }
}
