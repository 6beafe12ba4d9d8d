/*
 * Describes the mybbsList_teacher call on the BbsListAction service, keyed by teacher id and
 * school code, with a post type and paging values. Values stored by the setters are read only when
 * createBody builds the pairs for buildEntity.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class MyBbsListTeacherRequest
  extends BaseRequest
{
  private final String serviceName = "BbsListAction";
  private final String methodName = "mybbsList_teacher";
  private String curPage;
  private String pageCount;
  private String postType;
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
    // The order differs from MyBbsListRequest: teacher id comes first, then post type, page count
    // comes before current page, and school code is last.
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    NameValuePair postTypeParam = new NameValuePair("p_posttype", postType);
    // Page count and current page stay text; no conversion or bounds check happens before they are
    // wrapped.
    NameValuePair pageCountParam = new NameValuePair("p_pagecount", pageCount);
    NameValuePair curPageParam = new NameValuePair("p_curpage", curPage);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    return buildEntity(teacherIdParam, postTypeParam, pageCountParam, curPageParam, schoolCodeParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setCurPage(String value)
  {
    curPage = value;
  }
  
  public final void setPageCount(String value)
  {
    pageCount = value;
  }
  
  public final void setPostType(String value)
  {
    postType = value;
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
