/*
 * Dismiss handler for a ThreeButtonDialog on the post detail screen. It closes the dialog when the
 * dialog exists and is showing, and takes no other action.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class PostDetailDialogDismissListener implements View.OnClickListener {
	private PostDetailActivity activity;
	private final ThreeButtonDialog dialog;

	PostDetailDialogDismissListener(PostDetailActivity activity,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
