package com.neusoft.education.views;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.LoginHelper;

/**
 * 首页信息初始化线程
 * 
 */
final class HomeInitThread extends Thread {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	HomeInitThread(HomeActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 根据登录情况，请求不同数据
	 */
	@Override
	public final void run() {
		LoginHelper.autoLogin(activity);
		if (AppState.sessionLoginPending) {
			AppState.sessionLoginPending = false;
			LoginHelper.loginWithSession(activity);
		}
		// A logged-in user gets message 2 for role 0 and 3 for role 1. Other roles get
		// no message. A logged-out user gets message 4.
		if (AppState.isLoggedIn) {
			if (AppState.loginRole == 0) {
				activity.homeHandler
						.sendEmptyMessage(2);
			} else if (AppState.loginRole == 1) {
				activity.homeHandler
						.sendEmptyMessage(3);
			}
		} else {
			activity.homeHandler
					.sendEmptyMessage(4);
		}
	}
}
