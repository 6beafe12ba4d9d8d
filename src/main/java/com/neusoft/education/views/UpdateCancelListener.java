/*
 * Dismisses the activity's shared confirmDialog on click; that field must already hold a dialog,
 * or dismiss throws.
 */
package com.neusoft.education.views;

import android.view.View;

/**
 * 不检查更新
 * 
 */
final class UpdateCancelListener implements View.OnClickListener {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateCancelListener(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onClick(View paramView) {
		this.activity.confirmDialog.dismiss();
	}
}
