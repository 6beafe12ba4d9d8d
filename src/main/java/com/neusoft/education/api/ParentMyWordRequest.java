/*
 * Builds a paged request for a parent's messages about one student, narrowed by a date range
 * string. The setters fill six fields, createBody passes them to buildEntity as p_-prefixed pairs,
 * and the fixed action and method names choose the endpoint.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: ParentMyWordRequest
 * @Description: 家长我的留言
 * 
 */
public final class ParentMyWordRequest extends BaseRequest {

  private String parentMobile;

  private String studentId;

  private String xxCode;

  /**
   * curPage and pageCount are kept as strings and sent as given, with no parsing or range check
   * here.
   */
  private String curPage;

  private String pageCount;

  private String dateRange;

  private final String actionName = "ParentMyWordAction";

  private final String methodName = "getParentMyWord";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // The order of the fields here sets the order of the pairs handed to buildEntity. Any field
    // never set is passed as null.
    return buildEntity(new NameValuePair("p_parentmobile", parentMobile),
        new NameValuePair("p_studentid", studentId), new NameValuePair("p_xxcode", xxCode),
        new NameValuePair("p_curpage", curPage), new NameValuePair("p_pagecount", pageCount),
        new NameValuePair("p_daterange", dateRange));
  }

  public void setCurPage(String curPage) {
    this.curPage = curPage;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setPageCount(String pageCount) {
    this.pageCount = pageCount;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setParentMobile(String parentMobile) {
    this.parentMobile = parentMobile;
  }

  public void setStudentId(String studentId) {
    this.studentId = studentId;
  }

  public void setXxCode(String xxCode) {
    this.xxCode = xxCode;
  }

  public void setDateRange(String dateRange) {
    this.dateRange = dateRange;
  }

}
