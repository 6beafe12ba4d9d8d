/*
 * Builds a keyword search request for OA entries. The teacher, school and keyword are set through
 * the setters, and createBody packs them into a multipart body as p_teacherid, p_keyword and
 * p_xxcode. The overrides return the fixed XXTFamilyOAAction action and searchFamilyOA method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 按关键字查询OA列表
 * 
 */
public final class SearchFamilyOARequest extends BaseRequest {
	//Action名称
	private final String actionName="XXTFamilyOAAction";
	// 方法名称
	private final String methodName="searchFamilyOA";
	//老师Id
	private String teacherId;
	//学校编号
	private String xxCode ;
	//关键字
	private String keyword;

	public SearchFamilyOARequest(){
		
	}
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// Fields are read when the body is built, so the setters must be called first. An unset
		// keyword is passed as null.
		return this.buildEntity(new NameValuePair(
				"p_teacherid", this.teacherId),
				new NameValuePair("p_keyword",this.keyword),
				new NameValuePair("p_xxcode", this.xxCode));
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	@Override
	protected  String getActionName() {
		return actionName;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	@Override
	protected  String getMethodName() {
		return methodName;
	}
	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}
	

}
