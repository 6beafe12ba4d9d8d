/*
 * Builds a paged query for a teacher's history list, narrowed by a date range string. Setters fill
 * the teacher id, xxCode, date range and paging values. createBody passes them to buildEntity in
 * that order, and the getters name HistoryAction with getTeacherHistoryListRo.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: TeacherHistoryRequest
 * @Description: 获取老师历程列表方法
 * 
 */
public final class TeacherHistoryRequest extends BaseRequest {
  private String teacherId;

  private String xxCode;

  /**
   * The date range is a plain string passed straight through, and its format is not checked here.
   */
  private String dateRange;

  private String curPage;

  private String pageCount;

  private final String actionName = "HistoryAction";

  private final String methodName = "getTeacherHistoryListRo";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    // Unset fields are passed to buildEntity as null.
    return buildEntity(new NameValuePair("p_teacherid", teacherId),
        new NameValuePair("p_xxcode", xxCode), new NameValuePair("p_daterange", dateRange),
        new NameValuePair("p_curpage", curPage), new NameValuePair("p_pagecount", pageCount));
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

  public void setDateRange(String dateRange) {
    this.dateRange = dateRange;
  }

  public void setCurPage(String curPage) {
    this.curPage = curPage;
  }

  public void setPageCount(String pageCount) {
    this.pageCount = pageCount;
  }

}
