package com.neusoft.education.views;

import android.view.View;

/**
 * 关闭对话框
 * 
 */
final class DialogDismissListener implements View.OnClickListener {

	/**
	 * 更新消息处理
	 */
	private UpdateMessageHandler holder;

	/**
	 * 首页消息处理
	 */
	private HomeHandler homeHolder;

	/**
	 * 构造方法
	 * 
	 * @param paramUpdateMessageHandler
	 */
	DialogDismissListener(UpdateMessageHandler paramUpdateMessageHandler) {
		this.holder = paramUpdateMessageHandler;
	}

	/**
	 * 构造方法
	 * 
	 * @param paramHomeHandler
	 */
	DialogDismissListener(HomeHandler paramHomeHandler) {
		this.homeHolder = paramHomeHandler;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onClick(View paramView) {
		// Only the update dialog is closed. No update is started; the home screen goes on loading.
		if (this.homeHolder != null) {
			this.homeHolder.homeActivity.updateDialog.dismiss();
			this.homeHolder.sendEmptyMessage(5);
		} else {
			this.holder.activity.confirmDialog.dismiss();
		}
	}
}
