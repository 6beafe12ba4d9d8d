/*
 * Builds the request by which a teacher sends a message to students. The teacher, message text,
 * student ids and school code come in through the setters, and createBody packs them into p_
 * multipart parameters. The overrides return the fixed NewWordAction action and sendTeacherWord
 * method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * 老师给学生发送留言
 * 
 */
public final class SendTeacherWordRequest extends BaseRequest {
	//老师编号
	private String teacherId;
	//留言内容
	private String msg;
	//学生编号
	private String studentIds;
	//学校编号
	private String xxCode;
	//Action名称
	private final String actionName="NewWordAction";
	// 方法名称
	private final String methodName="sendTeacherWord";
	
	public SendTeacherWordRequest(){
		
	}
	
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		
		// studentIds travels as one string, so when several students are named the caller must
		// already have joined them into the form the server expects.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_msg", this.msg),
				new NameValuePair("p_studentids",this.studentIds),
				new NameValuePair("p_xxcode",this.xxCode));
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	@Override
	protected  String getActionName() {
		return actionName;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	protected  String getMethodName() {
		return methodName;
	}

	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}

	public void setStudentIds(String studentIds) {
		this.studentIds = studentIds;
	}

}
