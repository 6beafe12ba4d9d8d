package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Fetches a page of topics for the given user mobile. The paging values are passed through as text
 * without checks.
 */
public final class MyTopicListRequest extends BaseRequest {
	// 参数
	private String userMobile;
	// 分页
	private String curPage;
	private String pageCount;
	// 接口
	private final String actionName = "MyTopicListAction";
	/**
	 * getActionName and getMethodName return these, and both must match the server's names
	 * exactly.
	 */
	private final String path = "myTopic";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		return buildEntity(
				new NameValuePair("p_usermobile", this.userMobile),
				new NameValuePair("p_curpage", this.curPage),
				new NameValuePair("p_pagecount", this.pageCount));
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

	@Override
	protected String getActionName() {
		return this.actionName;
	}

	@Override
	protected String getMethodName() {
		return this.path;
	}
}
