/*
 * Describes the getTopicList_parent call on the BbsListAction service, identified by parent
 * mobile, school code and class number and filtered by post type and paging values. Each setter
 * only stores its argument. createBody reads all six fields when it runs, wraps them in name/value
 * pairs and passes them to buildEntity, so setting a field after the body is built does not change
 * that body.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class ParentTopicListRequest
  extends BaseRequest
{
  private final String serviceName = "BbsListAction";
  private final String methodName = "getTopicList_parent";
  private String classNo;
  private String curPage;
  private String pageCount;
  private String parentMobile;
  private String postType;
  private String schoolCode;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    // No student id is part of this request; the pairs are passed as parent mobile, school code,
    // class number, post type, current page, page count.
    NameValuePair parentMobileParam = new NameValuePair("p_parentmobile", parentMobile);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair classNoParam = new NameValuePair("p_classno", classNo);
    NameValuePair postTypeParam = new NameValuePair("p_posttype", postType);
    NameValuePair curPageParam = new NameValuePair("p_curpage", curPage);
    NameValuePair pageCountParam = new NameValuePair("p_pagecount", pageCount);
    return buildEntity(parentMobileParam, schoolCodeParam, classNoParam, postTypeParam, curPageParam, pageCountParam);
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
}
