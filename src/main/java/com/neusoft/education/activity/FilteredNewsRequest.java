/*
 * Builds a paged, filtered news search for getFilterNews under CMActivityAction. The four setters
 * store the filter type, the search text and the paging values, and createBody sends them as
 * multipart pairs.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class FilteredNewsRequest extends BaseRequest {
	private String actionName = "CMActivityAction";
	private String methodName = "getFilterNews";
	
	private String filterType;
	private String searchContent;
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
		// Sends p_filtertype, p_searchcontent, p_curpage and p_pagecount in that order. No value
		// is trimmed, checked or defaulted here, so an unset field reaches buildEntity as null.
		return buildEntity(
				new NameValuePair("p_filtertype", filterType),
				new NameValuePair("p_searchcontent", searchContent),
				new NameValuePair("p_curpage", curPage),
				new NameValuePair("p_pagecount", pageCount));
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
}
