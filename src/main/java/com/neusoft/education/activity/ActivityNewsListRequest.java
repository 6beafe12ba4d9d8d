/*
 * Builds the paged news-list request for one activity under CMActivityAction. The caller sets the
 * four public fields, and createBody sends them as multipart pairs.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class ActivityNewsListRequest extends BaseRequest {
	private String actionName = "CMActivityAction";
	private String methodName = "getnewslist";
	
	public String userMobile;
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
		// Pair order is p_usermobile, p_activityid, p_curpage, p_pagecount. Each value is passed
		// as assigned, and an unassigned one is null.
		return buildEntity(
				new NameValuePair("p_usermobile", userMobile),
				new NameValuePair("p_activityid", activityId),
				new NameValuePair("p_curpage", curPage),
				new NameValuePair("p_pagecount", pageCount)
			);
	}
}
