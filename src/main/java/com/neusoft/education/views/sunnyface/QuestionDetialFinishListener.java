/*
 * Handles the button on QuestionDetialActivity's result dialog. It always cancels the dialog, and
 * when runOnConfirm is true it also calls loadData to fetch the page again.
 */
package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

/**
 * Title:QuestionDetialFinishListener.java Description:提问详情页结果对话框监听器
 */

final class QuestionDetialFinishListener implements DialogInterface.OnClickListener {

	private QuestionDetialActivity activity;
	/**
	 * QuestionDetialHandler passes true to showResultDialog only for code 3, a successful submit.
	 */
	private final boolean runOnConfirm;

	QuestionDetialFinishListener(QuestionDetialActivity activity,
			boolean runOnConfirm) {
		this.activity = activity;
		this.runOnConfirm = runOnConfirm;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 需要时关闭对话框后重新加载数据
		if (!this.runOnConfirm) {
			dialog.cancel();
		} else {
			dialog.cancel();
			activity.loadData();
		}

	}

}
