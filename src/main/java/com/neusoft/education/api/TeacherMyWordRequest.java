/*
 * Builds the request for the messages of a teacher. createBody packs the teacher, school, paging
 * and date range set through the setters into p_ multipart parameters. The overrides return the
 * fixed TeacherMyWordAction action and getTeacherMyWord method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 老师我的留言请求
 * 
 */
public final class TeacherMyWordRequest extends BaseRequest  {
	//Action名称
	private final String actionName="TeacherMyWordAction";
	// 方法名称
	private final String methodName="getTeacherMyWord";
	//老师编号
	private String teacherId;
	//学校编号
	private String xxCode;
	//当前页
	private String curPage; 
	//页签数
	private String pageCount;
	//日期范围
	private String dateRange;
	
	public TeacherMyWordRequest(){
		
	}

	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		
		// All five values are plain strings read when the body is built, so the setters must run
		// first. Paging and date range go out exactly as set, with no numeric or date check here.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_xxcode", this.xxCode),
				new NameValuePair("p_curpage",this.curPage),
				new NameValuePair("p_pagecount",this.pageCount),
				new NameValuePair("p_daterange",this.dateRange));
	}


	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}


	@Override
	protected  String getActionName() {
		return actionName;
	}


	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}


	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}


	@Override
	protected  String getMethodName() {
		return this.methodName;
	}


	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}
	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}
}
