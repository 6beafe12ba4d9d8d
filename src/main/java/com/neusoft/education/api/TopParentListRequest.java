/*
 * Builds a paged request for the parents linked to a top item. createBody packs the school code,
 * parent mobile, paging values and topic id set through the setters into p_ multipart parameters.
 * The overrides return the fixed TopDetailListAction action and topParentList method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 头条对应的家长列表
 *
 */
public final class TopParentListRequest extends BaseRequest {
	//Action名称
	private final String actionName="TopDetailListAction";
	// 方法名称
	private final String methodName="topParentList";
	//学校编号
	private String xxCode;
	//家长手机号
	private String parentMobile;
	//当前页
	private String curPage ;
	//页签数
	private String pageCount;
	//头条ID
	private String topicId;
	
	public TopParentListRequest(){
		
	}
	@Override
	protected  MultipartEntity createBody()
			throws UnsupportedEncodingException {
		
		// No teacher id is sent here. The mobile number of the parent travels as p_parentmobile
		// next to the topic id. Fields are read when the body is built, so every setter call must
		// come first, and any unset value is passed as null.
		return this.buildEntity(new NameValuePair("p_xxcode",this.xxCode),
                new NameValuePair("p_parentmobile",this.parentMobile),
                new NameValuePair("p_curpage",this.curPage),
                new NameValuePair("p_pagecount",this.pageCount),
                new NameValuePair("p_topicid", this.topicId));
	}
	public void setXxCode(String xxCode) {
		this.xxCode = xxCode;
	}
	@Override
	protected  String getActionName() {
		return actionName;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	@Override
	protected  String getMethodName() {
		return methodName;
	}
	public void setParentMobile(String parentMobile) {

		this.parentMobile = parentMobile;
	}
	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	

}
