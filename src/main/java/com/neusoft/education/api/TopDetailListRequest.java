/*
 * Describes the topList call on the TopDetailListAction service, carrying a school code, teacher
 * id and topic id along with paging values. The setters store text that createBody reads when it
 * builds the name/value pairs for buildEntity, so all values must be set before the body is built.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class TopDetailListRequest
  extends BaseRequest
{
  private final String serviceName = "TopDetailListAction";
  private final String methodName = "topList";
  private String curPage;
  private String pageCount;
  private String schoolCode;
  private String teacherId;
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
    // The pairs are passed school code first, then teacher id, current page, page count and topic
    // id; a field that was never set gives a pair holding null.
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    NameValuePair curPageParam = new NameValuePair("p_curpage", curPage);
    NameValuePair pageCountParam = new NameValuePair("p_pagecount", pageCount);
    NameValuePair topicIdParam = new NameValuePair("p_topicid", topicId);
    return buildEntity(schoolCodeParam, teacherIdParam, curPageParam, pageCountParam, topicIdParam);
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
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setTeacherId(String value)
  {
    teacherId = value;
  }
  
  public final void setTopicId(String value)
  {
    topicId = value;
  }
}
