/*
 * Builds the request for a teacher's class list. The two setters supply the teacher id and xxCode,
 * createBody hands them to buildEntity as p_teacherid and p_xxcode, and the fixed action and
 * method names pick the endpoint. A field left unset goes out as null.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: ClassListRequest
 * @Description: 老师班级列表查询
 * 
 */
public final class ClassListRequest extends BaseRequest {
  private String teacherId;

  private String xxCode;

  private final String actionName = "ClassListAction";

  private final String methodName = "getClassList";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    return buildEntity(new NameValuePair("p_teacherid", teacherId),
        new NameValuePair("p_xxcode", xxCode));
  }

  public void setTeacherId(String teacherId) {
    this.teacherId = teacherId;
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

}
