package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

/**
 * Title:QuestionDetialConfirmListener.java Description:提问详情页对话框确定按钮监听器
 */

final class QuestionDetialConfirmListener implements DialogInterface.OnClickListener {

	private QuestionDetialActivity activity;

	QuestionDetialConfirmListener(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog is cancelled before sendReply runs on the activity.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		QuestionDetialActivity.sendReply(activity);

	}

}
