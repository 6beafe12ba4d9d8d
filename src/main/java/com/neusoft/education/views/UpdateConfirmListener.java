/*
 * On click, dismisses the activity's confirmDialog and then calls
 * SettingActivity.startVersionCheck with the activity; the dialog field must be set beforehand.
 */
package com.neusoft.education.views;

import android.view.View;

/**
 * 检查更新
 * 
 */
final class UpdateConfirmListener implements View.OnClickListener {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateConfirmListener(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 关闭对话框，开始检查版本
	 */
	@Override
	public final void onClick(View paramView) {
		this.activity.confirmDialog.dismiss();
		SettingActivity.startVersionCheck(this.activity);
	}
}
