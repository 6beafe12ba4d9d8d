/*
 * Builds the form body for posting a new topic from six string fields, each set through its own
 * setter. createBody reads whatever the fields hold when it is called, so every setter must run
 * first. An unset field reaches buildEntity as null. The action and path are final constants
 * returned by the two getters.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class CommitTopicRequest extends BaseRequest {
	// 参数
	private String questionTitle;
	private String questionContent;
	private String userMobile;
	private String identify;
	private String age;
	private String hotspot;
	// 接口
	private final String actionName = "CommitTopicAction";
	private final String path = "commitTopic";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// The pair order starts with p_age, which differs from the order the fields are declared
		// in. Hotspot is appended last.
		return buildEntity(new NameValuePair("p_age", this.age),
				new NameValuePair("p_questiontitle", this.questionTitle),
				new NameValuePair("p_questioncontent", this.questionContent),
				new NameValuePair("p_usermobile", this.userMobile),
				new NameValuePair("p_identify", this.identify), new NameValuePair(
						"p_hotspot", this.hotspot));
	}

	/**
	 * Age is kept as a string and stored without any check, so its format is whatever the caller
	 * passes.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public void setQuestionContent(String questionContent) {
		this.questionContent = questionContent;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	/**
	 * Identify is sent as p_identify together with the mobile number.
	 */
	public void setIdentify(String identify) {
		this.identify = identify;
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
