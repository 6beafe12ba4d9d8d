/*
 * Builds the request a parent sends to reply to a post. It targets the same BbsListAction as
 * BbsUpdateRequest but calls a different method. Nine setters fill the fields, createBody passes
 * them all to buildEntity, and the action and method getters name the endpoint.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * @ClassName: ReplyNoteRequest
 * @Description: 家长给老师回复方法
 * 
 */
public final class ReplyNoteRequest extends BaseRequest {
  private String parentMobile;

  private String xxCode;

  private String topicId;

  private String title;

  private String content;

  private String xName;

  private String postType;

  /**
   * The paging fields travel with the reply itself, as they do in BbsUpdateRequest.
   */
  private String curPage;

  private String pageCount;

  private final String actionName = "BbsListAction";

  private final String methodName = "replynotesave_parent";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // Pairs go out in field order, parent mobile first and paging last. A field left unset is
    // passed as null, since nothing here supplies defaults.
    return buildEntity(new NameValuePair("p_parentmobile", parentMobile),
        new NameValuePair("p_xxcode", xxCode), new NameValuePair("p_topicid", topicId),
        new NameValuePair("p_title", title), new NameValuePair("p_content", content),
        new NameValuePair("p_xname", xName), new NameValuePair("p_posttype", postType),
        new NameValuePair("p_curpage", curPage), new NameValuePair("p_pagecount", pageCount));
  }

  public void setParentMobile(String parentMobile) {
    this.parentMobile = parentMobile;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setXxCode(String xxCode) {
    this.xxCode = xxCode;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setXName(String xName) {
    this.xName = xName;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public void setCurPage(String curPage) {
    this.curPage = curPage;
  }

  public void setPageCount(String pageCount) {
    this.pageCount = pageCount;
  }

}
