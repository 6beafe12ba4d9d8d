/*
 * Submits a news item, with an optional attached file, to reportName under EnterNameAction. The
 * setters store the title, mobile, content, activity id and file path. createBody adds the four
 * text pairs, then adds the file part only when a path is set.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import com.neusoft.education.vo.param.NameValuePair;

public final class NewsSubmitRequest extends BaseRequest {
	
	private final String actionName = "EnterNameAction";
	private final String methodName = "reportName";

	private String newsTitle;
	private String userMobile;
	private String newsContent;
	private String activityId;
	/**
	 * Defaults to empty, so a request with no setFilePath call carries no file part.
	 */
	private String filePath = "";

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
		MultipartEntity multipartEntity = buildEntity(
				new NameValuePair("p_newstitle", newsTitle),
				new NameValuePair("p_usermobile",userMobile),
				new NameValuePair("p_newscontent", newsContent),
				new NameValuePair("p_activityid", activityId));
		
		// Only the exact empty string skips the attachment. A null path passes this test and makes
		// new File throw NullPointerException.
		if (!"".equals(filePath)) {
			// The file is attached under the part name file, after the four text pairs.
			FileBody fb = new FileBody((new File(filePath)));
			multipartEntity.addPart("file", fb);
		}
		return multipartEntity;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}
	
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
}
