/*
 * Paged report-list request for one activity under ActionAction. It has no setters, so callers
 * assign the three public fields directly before the body is built.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class ActionReportListRequest extends BaseRequest {
	
	private String actionName = "ActionAction";
	private String methodName = "reportlist";
	
	public String activityId;
	public String curPage;
	public String pageCount;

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
		// Pairs go out as p_activityid, p_curpage, p_pagecount. Page values stay strings, and no
		// range check happens here.
		return buildEntity(
				new NameValuePair("p_activityid", activityId),
				new NameValuePair("p_curpage", curPage),
				new NameValuePair("p_pagecount", pageCount));
	}
	
}
