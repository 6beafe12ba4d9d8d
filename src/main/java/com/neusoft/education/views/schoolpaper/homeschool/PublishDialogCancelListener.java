/*
 * Closes the publish confirmation dialog without sending anything. The null and isShowing checks
 * make a tap on a dialog that is already gone do nothing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

// 发布帖子确认对话框---》取消按钮监听器
final class PublishDialogCancelListener implements View.OnClickListener {
	private PublishPostActivity activity;
	private final ThreeButtonDialog dialog;

	PublishDialogCancelListener(
			PublishPostActivity activity, ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
	}
}
