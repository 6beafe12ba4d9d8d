/*
 * Builds the paged request for one user's own news under CMActivityAction. The setters store the
 * mobile number and the paging values, and createBody sends them as three multipart pairs.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class MyNewsRequest extends BaseRequest {
	
	private String actionName = "CMActivityAction";
	private String methodName = "getMyNews";
	
	private String userMobile;
	private String curPage;
	private String pageCount;

	@Override
	protected String getActionName() {
		return actionName;
	}

	@Override
	protected String getMethodName() {
		return methodName;
	}

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// Pair order is p_usermobile, p_curpage, p_pagecount. Values pass through unchanged, so
		// page numbers must already be text, such as "1".
		return buildEntity(
				new NameValuePair("p_usermobile", userMobile),
				new NameValuePair("p_curpage", curPage),
				new NameValuePair("p_pagecount", pageCount)
			);
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
}
