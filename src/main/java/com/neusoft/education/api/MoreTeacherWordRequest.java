/*
 * Describes the getTeacherMyWord call on the MoreTeacherWordAction service, addressed by parent
 * mobile, student id, teacher id and school code and narrowed by a date range and a page number.
 * The setters store the values as plain strings, and createBody turns them into name/value pairs
 * for buildEntity. Nothing here checks their format, so a date range or page value is passed
 * exactly as the caller wrote it.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class MoreTeacherWordRequest
  extends BaseRequest
{
  private final String serviceName = "MoreTeacherWordAction";
  private final String methodName = "getTeacherMyWord";
  private String dateRange;
  private String parentMobile;
  private String schoolCode;
  private String studentId;
  private String teacherId;
  /**
   * The page number is kept as text, and its pair is built inline in the buildEntity call rather
   * than in a local like the others.
   */
  private String curPage;
  
  @Override
  protected final String getActionName()
  {
    return serviceName;
  }
  
  @Override
  protected final MultipartEntity createBody()
    throws UnsupportedEncodingException
  {
    NameValuePair parentMobileParam = new NameValuePair("p_parentmobile", parentMobile);
    NameValuePair studentIdParam = new NameValuePair("p_studentid", studentId);
    NameValuePair teacherIdParam = new NameValuePair("p_teacherid", teacherId);
    NameValuePair schoolCodeParam = new NameValuePair("p_xxcode", schoolCode);
    NameValuePair dateRangeParam = new NameValuePair("p_daterange", dateRange);
    // All six fields are sent even when unset, in the order they are created above.
    return buildEntity(parentMobileParam, studentIdParam, teacherIdParam, schoolCodeParam, dateRangeParam,
        new NameValuePair("p_curpage", curPage));
  }
  
  @Override
  protected final String getMethodName()
  {
    return methodName;
  }
  
  public final void setDateRange(String value)
  {
    dateRange = value;
  }
  
  public final void setParentMobile(String value)
  {
    parentMobile = value;
  }
  
  public final void setSchoolCode(String value)
  {
    schoolCode = value;
  }
  
  public final void setStudentId(String value)
  {
    studentId = value;
  }
  
  public final void setTeacherId(String value)
  {
    teacherId = value;
  }

  public final void setCurPage(String value)
  {
    curPage = value;
  }
}
