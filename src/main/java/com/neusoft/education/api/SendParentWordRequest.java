/*
 * Builds the request a teacher uses to send a message to a parent about a student. Four fields are
 * set by setters and passed by createBody to buildEntity, and the getters name NewWordAction with
 * sendParentWord.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: SendParentWordRequest
 * @Description: 老师给家长发信息方法
 * 
 */
public final class SendParentWordRequest extends BaseRequest {

  private String teacherId;

  private String parentMobile;

  private String msg;

  private String studentId;

  private final String actionName = "NewWordAction";

  private final String methodName = "sendParentWord";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // The parent mobile goes out under the key p_pmobile, not p_parentmobile as in the other
    // requests. It is placed last, though it is declared second.
    return buildEntity(new NameValuePair("p_teacherid", teacherId),
        new NameValuePair("p_msg", msg), new NameValuePair("p_studentid", studentId),
        new NameValuePair("p_pmobile", parentMobile));
  }

  public void setTeacherId(String teacherId) {
    this.teacherId = teacherId;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setParentMobile(String parentMobile) {
    this.parentMobile = parentMobile;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setStudentId(String studentId) {
    this.studentId = studentId;
  }

}
