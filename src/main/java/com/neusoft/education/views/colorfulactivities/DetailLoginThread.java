package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.views.WieelessCityLoginActivity;

/**
 * 监测登录状态线程
 */
final class DetailLoginThread extends Thread {
	
	private DetailJoinClickListener owner;
	
	DetailLoginThread(DetailJoinClickListener listener) {
		this.owner= listener;
	}
	
	/**
	 * Runs off the UI thread. When AppState.isWirelessLoggedIn is true, the request is built from
	 * AppState.wirelessMobile. Otherwise the login page opens.
	 */
	@Override
	public final void run() {
		// 判断当前是否已经登录
		if (AppState.isWirelessLoggedIn) {
			// The check runs on this thread; message 2 carries its result to DetailReportHandler.
			owner.activity.authorityRequest = new AuthorityCheckRequest();
			owner.activity.authorityRequest.setUserMobile(AppState.wirelessMobile);
			// 通知handler查询报名状态
			owner.activity.handler3.obtainMessage(2, ApiClient.execute2(owner.activity.authorityRequest)).sendToTarget();
		} else {
			Intent intent = new Intent();
			intent.setClass(owner.activity, WieelessCityLoginActivity.class);
			owner.activity.startActivity(intent);
		}
	}

}
