package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

/**
 * Title:QuestionDetialCancelListener.java Description:提问详情页对话框取消按钮监听器
 */

final class QuestionDetialCancelListener implements DialogInterface.OnClickListener {

	private QuestionDetialActivity activity;

	QuestionDetialCancelListener(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike the confirm listener, this never calls sendReply on the activity.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// 仅关闭对话框
		dialog.cancel();
	}

}
