/*
 * Checks enrollment status off the UI thread before the enrollment page opens. For a logged-in
 * user it runs an AuthorityCheckRequest, stores the result in the activity's lastResult, then
 * sends message 4 to the activity's handler. Without a login it opens the login page instead.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.views.WieelessCityLoginActivity;

/**
 * 在进入到报名页面前，先从服务器获取报名状态
 */
final class GroupOneLoadThread extends Thread {

	private ThreadStartClickListenerAlt owner;
	
	GroupOneLoadThread (ThreadStartClickListenerAlt listener) {
		this.owner = listener;
	}
	
	/**
	 * The list load is cancelled on every run, whether logged in or not.
	 */
	@Override
	@SuppressWarnings("static-access")
	public final void run() {
		owner.activity.loadTask.cancel(true);
		// 判断当前是否已经登录
		if (AppState.isWirelessLoggedIn) {
			owner.activity.authorityRequest = new AuthorityCheckRequest();
			owner.activity.authorityRequest.setUserMobile(AppState.wirelessMobile);
			ApiClient client = ApiClient.getInstance();
			// The result travels through lastResult, so message 4 is sent empty and must follow
			// this assignment.
			owner.activity.lastResult = client.execute2(owner.activity.authorityRequest);
			// 通知handler处理报名状态查询结果
			owner.activity.handler.sendEmptyMessage(4);
		} else {
			Intent intent = new Intent();
			intent.setClass(owner.activity, WieelessCityLoginActivity.class);
			owner.activity.startActivity(intent);
		}
	}
}
