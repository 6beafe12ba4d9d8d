/*
 * Confirm handler for the delete dialog on the post detail screen. It calls
 * PostDetailActivity.deletePost, then dismisses the dialog if it exists and is showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class PostDetailDialogConfirmListener implements View.OnClickListener {
	private PostDetailActivity activity;
	private final ThreeButtonDialog dialog;

	PostDetailDialogConfirmListener(PostDetailActivity activity,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		PostDetailActivity.deletePost(activity);

		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
