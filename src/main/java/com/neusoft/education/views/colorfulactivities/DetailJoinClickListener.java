/*
 * Routes the join button by the detail page's indexActivity. "0" hands the login and enrollment
 * check to a DetailLoginThread. "1" opens the ColorThreeLoveJoinActivity join form when logged in,
 * or the login page when not.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.WieelessCityLoginActivity;

/**
 * 报名登录按钮的点击监听器
 */
final class DetailJoinClickListener implements View.OnClickListener {
	
	final ColorDetailActivity activity;
	
	DetailJoinClickListener (ColorDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 未登录则去登录；已登录时按活动类型查询报名状态或进入报名页面
		if ("0".equals(activity.indexActivity)) {
			// Any other indexActivity value, including null, fails both tests, and the click does
			// nothing.
			new DetailLoginThread(this).start();
		} else if("1".equals(activity.indexActivity)) {
			// Here AppState.isWirelessLoggedIn being true is the logged-in case.
			if (AppState.isWirelessLoggedIn) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The activity id is passed to the join form under the key "activityId".
				bundle.putString("activityId", activity.activityId);
				intent.putExtras(bundle);
				intent.setClass(activity, ColorThreeLoveJoinActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, WieelessCityLoginActivity.class);
				activity.startActivity(intent);
			}
			
		}
	}
}
