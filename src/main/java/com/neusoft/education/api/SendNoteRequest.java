/*
 * Describes the saveNote call on the SendNoteAction service, which carries a teacher id, school
 * code, class number, title, content and post type. Callers set each value through its setter.
 * createBody reads the fields only when it runs and hands six name/value pairs to buildEntity, so
 * every value must be set before the body is built.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SendNoteRequest
  extends BaseRequest
{
  private final String serviceName = "SendNoteAction";
  private final String methodName = "saveNote";
  private String classNo;
  private String content;
  private String postType;
  private String schoolCode;
  private String teacherId;
  private String title;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    // The pairs are passed as teacher id, school code, class number, title, content, post type.
    // Nothing here checks that title or content is non-empty, and a null field still becomes a
    // pair.
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair classNoParam = new NameValuePair("p_classno", classNo);
    NameValuePair titleParam = new NameValuePair("p_title", title);
    NameValuePair contentParam = new NameValuePair("p_content", content);
    NameValuePair postTypeParam = new NameValuePair("p_posttype", postType);
    return buildEntity(teacherIdParam, schoolCodeParam, classNoParam, titleParam, contentParam, postTypeParam);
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
  
  public final void setContent(String value)
  {
    content = value;
  }
  
  public final void setPostType(String value)
  {
    postType = value;
  }
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setTeacherId(String value)
  {
    teacherId = value;
  }
  
  public final void setTitle(String value)
  {
    title = value;
  }
}
