/*
 * Asks the newsinfo method of CMActivityAction for one news item, sending the id set through
 * setNewsId as the p_newsid pair; the overridden hooks supply the fixed action and method names.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class NewsInfoRequest extends BaseRequest {
	private String newsId;
	private String actionName = "CMActivityAction";
	private String methodName = "newsinfo";

	public final void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	@Override
	protected final String getActionName() {
		return actionName;
	}

	@Override
	protected final String getMethodName() {
		return methodName;
	}

	@Override
	protected final MultipartEntity createBody() throws UnsupportedEncodingException {
		// An unset id is passed as a null value.
		return buildEntity(new NameValuePair("p_newsid", newsId));
	}

}
