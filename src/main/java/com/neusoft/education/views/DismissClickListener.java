/*
 * Closes the three-button dialog passed to it when its button is clicked and does nothing else, so
 * the home page stays open.
 */
package com.neusoft.education.views;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 不退出
 * 
 */
final class DismissClickListener implements View.OnClickListener {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 三按钮对话框
	 */
	private final ThreeButtonDialog dialog;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 * @param paramThreeButtonDialog
	 */
	DismissClickListener(HomeActivity paramActivity,
			ThreeButtonDialog paramThreeButtonDialog) {
		this.activity = paramActivity;
		this.dialog = paramThreeButtonDialog;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onClick(View paramView) {
		// Only the dialog is dismissed, unlike LogoutClickListener, which also finishes all pages.
		this.dialog.dismiss();
	}
}
