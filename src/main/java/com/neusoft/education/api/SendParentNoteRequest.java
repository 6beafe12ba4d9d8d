/*
 * Builds the request a parent uses to post a new note. It identifies the parent, xxCode, student
 * and class alongside the title, content and post type. Eight setters fill the fields, createBody
 * hands them to buildEntity as p_-prefixed pairs, and the getters name SendNoteAction with
 * saveParentNote.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * @ClassName: SendParentNoteRequest
 * @Description: 发送家长帖子方法
 * 
 */
public final class SendParentNoteRequest extends BaseRequest {

  private String parentMobile;

  private String xxCode;

  private String studentId;

  /**
   * Student name and class number are sent along with the student id, and nothing here checks that
   * they agree.
   */
  private String studentName;

  private String classNo;

  private String title;

  private String content;

  private String postType;

  private final String actionName = "SendNoteAction";

  private final String methodName = "saveParentNote";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // The pair order follows the fields: who is posting, for which student and class, then the
    // post itself. Unset fields are passed as null.
    return buildEntity(new NameValuePair("p_parentmobile", parentMobile),
        new NameValuePair("p_xxcode", xxCode), new NameValuePair("p_studentid", studentId),
        new NameValuePair("p_studentname", studentName), new NameValuePair("p_classno", classNo),
        new NameValuePair("p_title", title), new NameValuePair("p_content", content),
        new NameValuePair("p_posttype", postType));
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public void setParentMobile(String parentMobile) {
    this.parentMobile = parentMobile;
  }

  public void setXxCode(String xxCode) {
    this.xxCode = xxCode;
  }

  public void setStudentId(String studentId) {
    this.studentId = studentId;
  }

  public void setStudentName(String studentName) {
    this.studentName = studentName;
  }

  public void setClassNo(String classNo) {
    this.classNo = classNo;
  }

}
