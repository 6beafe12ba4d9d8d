/*
 * Describes the updateote_parent call on the BbsListAction service, which carries a topic id,
 * parent mobile, student id, paging values, and a title, content and post type. Each setter only
 * stores its argument. createBody reads all eight fields when it runs and wraps them in name/value
 * pairs for buildEntity, so the values must be set before the body is built.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class UpdateNoteRequest
  extends BaseRequest
{
  private final String serviceName = "BbsListAction";
  private final String methodName = "updateote_parent";
  private String content;
  private String curPage;
  private String pageCount;
  private String parentMobile;
  private String postType;
  private String studentId;
  private String title;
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
    // The pairs are passed topic id first, then parent mobile, student id, current page, page
    // count, title, content and post type; unset fields still produce a pair holding null.
    NameValuePair topicIdParam = new NameValuePair("p_topicid", topicId);
    NameValuePair parentMobileParam = new NameValuePair("p_parentmobile", parentMobile);
    NameValuePair studentIdParam = new NameValuePair("p_studentid", studentId);
    NameValuePair curPageParam = new NameValuePair("p_curpage", curPage);
    NameValuePair pageCountParam = new NameValuePair("p_pagecount", pageCount);
    // Title and content go in as given, with no length limit or trimming in this class.
    NameValuePair titleParam = new NameValuePair("p_title", title);
    NameValuePair contentParam = new NameValuePair("p_content", content);
    NameValuePair postTypeParam = new NameValuePair("p_posttype", postType);
    return buildEntity(topicIdParam, parentMobileParam, studentIdParam, curPageParam, pageCountParam, titleParam, contentParam, postTypeParam);
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setContent(String value)
  {
    content = value;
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
  
  public final void setStudentId(String value)
  {
    studentId = value;
  }
  
  public final void setTitle(String value)
  {
    title = value;
  }
  
  public final void setTopicId(String value)
  {
    topicId = value;
  }
}
