/*
 * Submits a user's sign-up details, with an optional file, to saveName under EnterNameAction. The
 * setters store the name, sex, age, school, mobile, declaration, activity id and file path.
 * createBody sends the seven text fields as pairs, then appends the file part only if a path was
 * set.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import com.neusoft.education.vo.param.NameValuePair;

public final class UserInfoSubmitRequest extends BaseRequest {
	
	private final String actionName = "EnterNameAction";
	private final String methodName = "saveName";

	private String userName;
	private String userSex;
	private String userAge;
	private String userSchool;
	private String userMobile;
	private String userDeclaration;
	private String activityId;
	/**
	 * Empty by default, so no file part is added unless setFilePath supplies a non-empty path.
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
		// The declaration goes out under the key p_userdelaration, matching the userdelaration key
		// that UserProfileResult reads back.
		MultipartEntity multipartEntity = buildEntity(
				new NameValuePair("p_username", userName),
				new NameValuePair("p_usersex",userSex),
				new NameValuePair("p_userage", userAge),
				new NameValuePair("p_userschool", userSchool),
				new NameValuePair("p_usermobile", userMobile),
				new NameValuePair("p_userdelaration", userDeclaration),
				new NameValuePair("p_activityid", activityId));
		// Only the exact empty string skips the file. A null path reaches new File and throws
		// NullPointerException.
		if (!"".equals(filePath)) {
			FileBody fb = new FileBody((new File(filePath)));
			multipartEntity.addPart("file", fb);
		}
		
		return multipartEntity;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	/**
	 * Age is stored as text, and no numeric check happens here.
	 */
	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public void setUserSchool(String userSchool) {
		this.userSchool = userSchool;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserDeclaration(String userDeclaration) {
		this.userDeclaration = userDeclaration;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
}
