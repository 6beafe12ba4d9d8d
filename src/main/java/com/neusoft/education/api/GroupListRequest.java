/*
 * Describes a paged request for the class groups of a teacher. createBody packs the fields set
 * through the setters into a multipart body of p_ named parameters. The two overrides supply the
 * fixed XXTFamilyOAAction action and getgroup method names.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * OA查询教师所带的班级组
 * 
 */
public final class GroupListRequest extends BaseRequest {
	//Action名称
	private final String actionName="XXTFamilyOAAction";
	// 方法名称
	private final String methodName="getgroup";
	//老师Id
	private String teacherId;
	//学校编号
	private String xxCode ;
	//当前页
	private String curPage;
	//页面统计大小
	private String pageCount;

	public GroupListRequest(){
		
	}
	
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		
		// Fields are read at the moment the body is built, so every setter call must come before
		// this. A field that was never set is passed to NameValuePair as null.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_xxcode", this.xxCode),
				new NameValuePair("p_curpage",this.curPage),
				new NameValuePair("p_pagecount", this.pageCount));
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	@Override
	protected  String getActionName() {
		return actionName;
	}
	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}
	@Override
	protected  String getMethodName() {
		return this.methodName;
	}
	
	
}
