/*
 * Builds the paged history-activity list request for getHistoryActivityListRo under
 * ActivityAction. Callers set the date state and paging through the setters, and createBody turns
 * them into multipart pairs.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

/**
 * 历史活动列表请求
 */
public final class HistoryActivityListRequest extends BaseRequest {
	
	/**
	 * Both names are final, so neither can be reassigned after construction.
	 */
	private final String actionName = "ActivityAction";
	private final String methodName = "getHistoryActivityListRo";

	private String dateStates;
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
		// Pairs are p_datestates, p_curpage and p_pagecount. Each value is passed as set, or as
		// null if its setter was skipped.
		return buildEntity(
				new NameValuePair("p_datestates",dateStates),
				new NameValuePair("p_curpage",curPage),
				new NameValuePair("p_pagecount",pageCount)
			);
	}

	public void setDateStates(String dateStates) {
		this.dateStates = dateStates;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
}
