/*
 * Builds the loveapply call of ActionAction, an application tied to an activity: callers set the
 * applicant's name, school, mobile, age, title, content and the activity id in any order, and
 * createBody sends all seven as named pairs through the inherited buildEntity.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class LoveApplyRequest extends BaseRequest {
	private String username;
	private String userSchool;
	private String userMobile;
	private String motionTitle;
	/**
	 * Age is kept as text and sent unchanged, so no numeric range is checked here.
	 */
	private String userAge;
	private String motionContent;
	private String activityId;
	private String actionName = "ActionAction";
	private String methodName = "loveapply";

	public final void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	@Override
	protected final String getActionName() {
		return actionName;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	@Override
	protected final String getMethodName() {
		return methodName;
	}

	public final void setUserSchool(String userSchool) {
		this.userSchool = userSchool;
	}

	public final void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public final void setMotionTitle(String motionTitle) {
		this.motionTitle = motionTitle;
	}

	public final void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public final void setMotionContent(String motionContent) {
		this.motionContent = motionContent;
	}

	@Override
	protected final MultipartEntity createBody() throws UnsupportedEncodingException {
		// Seven pairs are always sent in this order; a field whose setter was not called goes in
		// as a null value, so callers should set every field before the body is built.
		return buildEntity(new NameValuePair("p_username", username),
				new NameValuePair("p_userschool", userSchool),
				new NameValuePair("p_usermobile", userMobile),
				new NameValuePair("p_motiontitle", motionTitle),
				new NameValuePair("p_userage", userAge),
				new NameValuePair("p_motioncontent", motionContent),
				new NameValuePair("p_activityid", activityId));
	}
}
