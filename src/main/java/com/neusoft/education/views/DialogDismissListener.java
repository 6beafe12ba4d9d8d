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
	 * 构造方法
	 * 
	 * @param paramUpdateMessageHandler
	 */
	DialogDismissListener(UpdateMessageHandler paramUpdateMessageHandler) {
		this.holder = paramUpdateMessageHandler;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onClick(View paramView) {
		// Only confirmDialog is closed. No update is started.
		this.holder.activity.confirmDialog.dismiss();
	}
}
