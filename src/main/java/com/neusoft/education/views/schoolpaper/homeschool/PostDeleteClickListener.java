/*
 * Asks for confirmation before a post is deleted. It builds a two-button dialog on the post detail
 * screen and shows it. Confirm then goes to PostDetailDialogConfirmListener and cancel to
 * PostDetailDialogDismissListener, and both share the same dialog.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class PostDeleteClickListener implements View.OnClickListener {
	private PostDetailActivity activity;

	PostDeleteClickListener(PostDetailActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		final ThreeButtonDialog bDialog = new ThreeButtonDialog(activity, 2, null,
				activity.getString(R.string.xxt_make_sure_delete),
				new String[] { activity.getString(R.string.send_sure),
						activity.getString(R.string.send_canle) });
		bDialog.show();
		// Buttons are read by position, which follows the order of the label array: 0 is confirm
		// and 1 is cancel.
		Button sendButton = (Button) bDialog.buttons.get(0);
		Button cancelButton = (Button) bDialog.buttons.get(1);
		sendButton.setOnClickListener(new PostDetailDialogConfirmListener(
				activity, bDialog));
		cancelButton.setOnClickListener(new PostDetailDialogDismissListener(
				activity, bDialog));
	}
}
