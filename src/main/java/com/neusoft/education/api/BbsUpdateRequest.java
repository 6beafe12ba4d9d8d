/*
 * Describes the call that updates a teacher's board post. Callers fill the fields through the
 * setters, then createBody supplies the form parts and getActionName and getMethodName name the
 * endpoint. Every field starts as null and stays so until its setter runs. Nothing here checks or
 * converts the values.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: BbsUpdateRequest
 * @Description: BBS老师帖子更新方法
 * 
 */
public final class BbsUpdateRequest extends BaseRequest {

  private String topicId;

  private String teacherId;

  private String xxCode;

  private String curPage;

  private String pageCount;

  private String title;

  private String content;

  private String postType;

  /**
   * The action and method names are fixed per class, so every instance targets the same endpoint
   * and only the form fields vary.
   */
  private final String actionName = "BbsListAction";

  private final String methodName = "updateote_teacher";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // All eight fields go out as p_-prefixed pairs in this order, with the paging values sent
    // alongside the post text. A field whose setter never ran is passed on as null.
    return buildEntity(new NameValuePair("p_topicid", topicId),
        new NameValuePair("p_teacherid", teacherId), new NameValuePair("p_xxcode", xxCode),
        new NameValuePair("p_curpage", curPage), new NameValuePair("p_pagecount", pageCount),
        new NameValuePair("p_title", title), new NameValuePair("p_content", content),
        new NameValuePair("p_posttype", postType));
  }

  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public void setTeacherId(String teacherId) {
    this.teacherId = teacherId;
  }

  public void setXxCode(String xxCode) {
    this.xxCode = xxCode;
  }

  public void setCurPage(String curPage) {
    this.curPage = curPage;
  }

  public void setPageCount(String pageCount) {
    this.pageCount = pageCount;
  }

}
