/*
 * Cancel handler for the send-comment dialog. It dismisses the dialog when that dialog exists and
 * is showing, and it sends nothing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class DialogCancelClickListener implements View.OnClickListener {
	private PostDetailActivity activity;
	private final ThreeButtonDialog dialog;

	DialogCancelClickListener(PostDetailActivity activity,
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
