/*
 * Holds the user's mobile number, name and identity as three independent strings with plain
 * setters and getters and no checks; each stays null until set.
 */
package com.neusoft.education.vo.user;

/**
 * 无线城市登录用户信息.
 *
 */
public final class UserProfile {

	/** 手机号码 */
	private String userMobile;

	/** 用户名 */
	private String username;

	/** 身份 */
	private String identify;

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public String getUsername() {
		return username;
	}

	public String getIdentify() {
		return identify;
	}
}
