/*
 * Builds a keyword search for students, made by a teacher. createBody packs the teacher, school
 * and keyword set through the setters into the multipart parameters p_teacherid, p_xxcode and
 * p_keyword. The overrides return the fixed SearchStudentListAction action and searchstudent
 * method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 老师按关键字查询学生列表
 * 
 */
public final class SearchStudentRequest extends BaseRequest {
	//Action名称
	private final String actionName="SearchStudentListAction";
	// 方法名称
	private final String methodName="searchstudent";
	
	//学校编号
	private String xxCode;
	//老师编号
	private String teacherId;
	//关键字
	private String keyword ;
	
	
	public SearchStudentRequest(){
		
	}
	
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// The body takes the field values at the moment it is built. Setter calls made afterwards
		// do not change a body that is already built.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_xxcode", this.xxCode),
				new NameValuePair("p_keyword",this.keyword));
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

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
