/*
 * Handles the exit choice of a three-button dialog on the home page. The click dismisses that
 * dialog, then asks the AppManager singleton to finish every page it tracks.
 */
package com.neusoft.education.views;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.utils.AppManager;

/**
 * 退出程序
 * 
 */
final class LogoutClickListener implements View.OnClickListener {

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
	LogoutClickListener(HomeActivity paramActivity,
			ThreeButtonDialog paramThreeButtonDialog) {
		this.activity = paramActivity;
		this.dialog = paramThreeButtonDialog;
	}

	/**
	 * 关闭对话框，结束所有页面
	 */
	@Override
	public final void onClick(View paramView) {

		// The dialog is dismissed before finishAll closes the pages.
		this.dialog.dismiss();
		AppManager.getInstance().finishAll();
	}
}
