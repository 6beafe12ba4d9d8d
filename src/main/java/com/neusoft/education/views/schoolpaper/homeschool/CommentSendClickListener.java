/*
 * Sends the reply text that was captured when the confirm dialog was built. It hides the soft
 * keyboard first and then dismisses the dialog if it is still showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class CommentSendClickListener implements View.OnClickListener {
	private PostDetailActivity activity;

	private final String comment;
	private final ThreeButtonDialog dialog;

	CommentSendClickListener(PostDetailActivity activity, String comment,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		activity.hideSoftKeyboard();
		PostDetailActivity.sendReply(activity, comment);

		// The null and isShowing checks let dismiss run only on a live dialog.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
