package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

/**
 * Title:AskQuestionConfirmListener.java Description:提问对话框确定按钮监听器
 */

final class AskQuestionConfirmListener implements DialogInterface.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionConfirmListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog is cancelled first, then the activity dismisses its popups and starts sending.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.dismiss();
		AskQuestionActivity.startSending(activity);

	}

}
