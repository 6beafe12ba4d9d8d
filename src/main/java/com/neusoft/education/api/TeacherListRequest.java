/*
 * Builds the request a parent uses to list the teachers for a student. setParentMobile and
 * setStudentId fill two fields that createBody passes to buildEntity. The request shares
 * ClassListAction with ClassListRequest but calls getTeacherList instead.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: TeacherListRequest
 * @Description: 家长班主任列表
 * 
 */
public final class TeacherListRequest extends BaseRequest {
  private String parentMobile;

  private String studentId;

  private final String actionName = "ClassListAction";

  private final String methodName = "getTeacherList";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    return buildEntity(new NameValuePair("p_parentmobile", parentMobile),
        new NameValuePair("p_studentid", studentId));
  }

  public void setParentMobile(String parentMobile) {
    this.parentMobile = parentMobile;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setStudentId(String studentId) {
    this.studentId = studentId;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

}
