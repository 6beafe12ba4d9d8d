/*
 * Builds a paged topic-list request from five string fields: topic status, age, hotspot, current
 * page and page count. Each is set through a setter and read by createBody when the body is built.
 * Unset fields go to buildEntity as null, and the action and path names are final constants.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class TopicListRequest extends BaseRequest {
	// 参数
	private String age;
	private String hotspot;
	private String topicStatus;
	// 分页
	private String curPage;
	private String pageCount;

	private final String actionName = "TopicListAction";
	private final String path = "topicList";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {

		// p_topicstatus is sent first, ahead of the filter and paging pairs, which differs from
		// the order the fields are declared in.
		return buildEntity(new NameValuePair("p_topicstatus", this.topicStatus),
				new NameValuePair("p_age", this.age), new NameValuePair(
						"p_hotspot", this.hotspot), new NameValuePair(
						"p_curpage", this.curPage), new NameValuePair(
						"p_pagecount", this.pageCount));
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
	}

	/**
	 * The topic status is stored exactly as given. Its allowed values are not checked here.
	 */
	public void setTopicStatus(String topicStatus) {
		this.topicStatus = topicStatus;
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
