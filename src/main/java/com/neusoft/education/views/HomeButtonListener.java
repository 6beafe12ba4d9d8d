/*
 * One listener serves several home-screen views and tells them apart by identity against the
 * activity's fields. The banner opens the current activity's detail, and settings opens directly.
 * Report and sign-up both go through checkAuthority. The visitor button opens the login screen
 * only when the wireless city login flag is off.
 */
package com.neusoft.education.views;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.colorfulactivities.ColorDetailActivity;

/**
 * 首页按钮点击事件
 * 
 */
final class HomeButtonListener implements View.OnClickListener {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	HomeButtonListener(HomeActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 事件监听
	 */
	@Override
	public final void onClick(View paramView) {
		if (paramView == this.activity.bannerImage) {
			// 打开当前彩色活动的详情，活动未加载时不处理
			if (this.activity.activityId != null) {
				Intent detail = new Intent();
				detail.putExtra("activityid", this.activity.activityId);
				detail.putExtra("indexactivity", "0");
				this.activity.launchActivity(detail, ColorDetailActivity.class);
			}
		} else if (paramView == this.activity.reportButton) {
			checkAuthority(1);
		} else if (paramView == this.activity.signUpButton) {
			checkAuthority(2);
		} else if (paramView == this.activity.settingButton) {
			this.activity.launchActivity(new Intent(), SettingActivity.class);
		} else if (paramView == this.activity.visitorButton && !AppState.isWirelessLoggedIn) {
			this.activity.launchActivity(new Intent(), WieelessCityLoginActivity.class);
		}
	}

	/**
	 * 已登录无线城市时查询报道(1)或报名(2)的权限，否则先登录
	 */
	private void checkAuthority(int action) {
		if (AppState.isWirelessLoggedIn) {
			// Must be stored before requestAuthority, because that call receives only the
			// activity.
			this.activity.pendingAction = action;
			HomeActivity.requestAuthority(this.activity);
		} else {
			// Not logged in: the requested action is dropped, and the login screen opens instead.
			this.activity.launchActivity(new Intent(), WieelessCityLoginActivity.class);
		}
	}
}
