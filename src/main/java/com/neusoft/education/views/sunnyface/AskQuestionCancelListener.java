/*
 * Cancel handler for the ask-question dialog: it only cancels the dialog, and unlike the confirm
 * handler it never dismisses popups or starts sending.
 */
package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

/**
 * Title:AskQuestionCancelListener.java Description:提问对话框取消按钮监听器
 */

final class AskQuestionCancelListener implements DialogInterface.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionCancelListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 仅关闭对话框
		dialog.cancel();
	}

}
