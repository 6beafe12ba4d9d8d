/*
 * On click, dismisses the confirm dialog, has SettingActivity clear the wireless login, and then
 * switches the activity to its logged-out display, in that order.
 */
package com.neusoft.education.views;

import android.view.View;

/**
 * 注销无线城市
 * 
 */
final class WirelessLogoutListener implements View.OnClickListener {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	WirelessLogoutListener(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 关闭对话框，清除登录信息
	 */
	@Override
	public final void onClick(View paramView) {
		this.activity.confirmDialog.dismiss();
		SettingActivity.clearWirelessLogin(this.activity);
		this.activity.showWirelessUnlogged();
	}
}
