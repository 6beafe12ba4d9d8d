/*
 * Builds a request for the students of one class. createBody packs the teacher, class number and
 * school code set through the setters into the multipart parameters p_teacherid, p_classno and
 * p_xxcode. The overrides return the fixed StudentListAction action and the stuendList method
 * name.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 根据班级查询学生列表
 * 
 */
public final class StudentListRequest extends BaseRequest {
	//Action名称
	private final String actionName="StudentListAction";
	// 方法名称
	private final String methodName="stuendList";
	
	//老师编号
	private String teacherId;
	//班级编号
	private String classNo;
	//学校编号
	private String xxCode;
	
	public StudentListRequest(){
		
	}	
	
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// Fields are read when the body is built, so the setters must run first. An unset field is
		// passed as null.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_classno", this.classNo),
				new NameValuePair("p_xxcode", this.xxCode));
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	@Override
	protected  String getActionName() {
		return actionName;
	}

	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}

	@Override
	protected  String getMethodName() {
		return this.methodName;
	}

	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}

}
