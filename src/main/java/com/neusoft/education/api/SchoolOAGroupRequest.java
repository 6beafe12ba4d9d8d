/*
 * Builds a paged query for the teachers in one colleague group at a school. Five setters fill the
 * teacher id, xxCode, group id and paging values. createBody passes them to buildEntity in that
 * order, and the getters name QuerySchoolOAGroupsAction with getSchoolOATeacherListRo.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * @ClassName: SchoolOAGroupRequest
 * @Description: 获取学校同事分组查询
 * 
 */
public final class SchoolOAGroupRequest extends BaseRequest {
  private String teacherId;

  private String xxCode;

  /**
   * This value is sent as p_groupid. Like every field here, it is null until its setter runs.
   */
  private String groupId;

  /**
   * Page values are strings passed as given, with no check that they are positive.
   */
  private String curPage;

  private String pageCount;

  private final String actionName = "QuerySchoolOAGroupsAction";

  private final String methodName = "getSchoolOATeacherListRo";

  @Override
  protected MultipartEntity createBody() throws UnsupportedEncodingException {
    return buildEntity(new NameValuePair("p_teacherid", teacherId),
        new NameValuePair("p_xxcode", xxCode), new NameValuePair("p_groupid", groupId),
        new NameValuePair("p_curpage", curPage), new NameValuePair("p_pagecount", pageCount));
  }

  public void setXxCode(String xxCode) {
    this.xxCode = xxCode;
  }

  @Override
  protected String getActionName() {
    return actionName;
  }

  public void setTeacherId(String teacherId) {
    this.teacherId = teacherId;
  }

  @Override
  protected String getMethodName() {
    return methodName;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setCurPage(String curPage) {
    this.curPage = curPage;
  }

  public void setPageCount(String pageCount) {
    this.pageCount = pageCount;
  }

}
