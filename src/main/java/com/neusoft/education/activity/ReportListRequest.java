/*
 * Paged sign-up list request for one activity, sent to getReportListRo under ActivityAction.
 * Callers assign the public activityId, curPage and pageCount fields directly.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

/**
 * 报名名单请求
 */
public final class ReportListRequest extends BaseRequest {
	
	private String actionName = "ActivityAction";
	private String methodName = "getReportListRo";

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
		// Sends p_activityid, p_curpage and p_pagecount, the same keys as ActionReportListRequest,
		// but to a different action and method.
		return buildEntity(
				new NameValuePair("p_activityid", activityId),
				new NameValuePair("p_curpage", curPage),
				new NameValuePair("p_pagecount", pageCount)
			);
	}
	
}
