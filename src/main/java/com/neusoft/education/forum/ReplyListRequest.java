/*
 * Builds a paged request for the replies to one question. It sends the question id together with
 * the current page and the page size, all as strings set through setters before createBody reads
 * them.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class ReplyListRequest extends BaseRequest {
	// 参数
	private String questionId;
	// 分页
	private String curPage;
	/**
	 * Both paging values are strings and are passed through unchanged, with no check on range or
	 * number format.
	 */
	private String pageCount;
	// 接口
	private final String actionName = "ReplyListAction";
	private final String path = "replyList";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// The pairs are sent in this order: question id, current page, page count.
		return buildEntity(new NameValuePair("p_questionid", this.questionId),
				new NameValuePair("p_curpage", this.curPage), new NameValuePair(
						"p_pagecount", this.pageCount));
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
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
