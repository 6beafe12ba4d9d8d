/*
 * Builds the request that fetches link values, assembling its multipart body by hand rather than
 * through buildEntity. The two identifiers are added only when set, the identify code is always
 * added, and the method name is also sent as a form part.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 
 * @ClassName: GetTongLinkRequest
 * @Description: 获取链接方法
 * 
 */
public final class GetTongLinkRequest extends BaseRequest {
  private String parentMobile;

  private String teacherId;

  private String identifyCode;

  private final String actionName = "GetLinkAction";

  private final String methodName = "getTongLink";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    MultipartEntity multipartEntity = new MultipartEntity();
    // Teacher id and parent mobile are optional. A null value leaves its part out entirely rather
    // than sending an empty one.
    if (teacherId != null) {
      // Each value is turned into bytes with the platform default charset and decoded again as
      // UTF-8. That decoding String constructor is what can throw the declared
      // UnsupportedEncodingException.
      multipartEntity.addPart("p_teacherid",
          new StringBody(new String(teacherId.getBytes(), "UTF-8")));
    }
    if (parentMobile != null) {
      multipartEntity.addPart("p_parentmobile",
          new StringBody(new String(parentMobile.getBytes(), "UTF-8")));
    }
    // identifyCode is read with no null check. setIdentifyCode must run first, or getBytes throws
    // a NullPointerException.
    multipartEntity.addPart("p_identify",
        new StringBody(new String(identifyCode.getBytes(), "UTF-8")));
    multipartEntity.addPart("method",
        new StringBody(new String(methodName.getBytes(), "UTF-8")));
    return multipartEntity;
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

  public void setIdentifyCode(String identifyCode) {
    this.identifyCode = identifyCode;
  }

}
