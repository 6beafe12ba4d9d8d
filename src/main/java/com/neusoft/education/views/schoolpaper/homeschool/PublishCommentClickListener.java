/*
 * Starts sending a comment from PostDetailActivity. Non-blank text opens a two-button confirmation
 * dialog whose buttons get the send and cancel listeners; otherwise a toast asks for content.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class PublishCommentClickListener implements View.OnClickListener {
	private PostDetailActivity activity;

	PublishCommentClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// The trimmed text is stored on activity.commentText. Blank or whitespace-only input opens no
		// dialog and asks for the content.
		activity.commentText = activity.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(activity.commentText)) {

			// The text is fixed here, so edits made while the dialog is open do not change what is
			// sent.
			final String comment = activity.commentText;
			ThreeButtonDialog dialog = new ThreeButtonDialog(activity,
					2, null,
					activity.getString(R.string.addConfirmation),
					new String[] { activity.getString(R.string.send_sure),
							activity.getString(R.string.send_canle) });
			dialog.show();
			// The buttons are read after show(). Index 0 is the send button and index 1 the cancel
			// button, matching the order of the label array.
			Button dialog_btnSure = (Button) dialog.buttons.get(0);
			Button dialog_btnCanle = (Button) dialog.buttons.get(1);
			dialog_btnCanle
					.setOnClickListener(new DialogCancelClickListener(activity,
							dialog));
			dialog_btnSure
					.setOnClickListener(new CommentSendClickListener(activity,
							comment, dialog));
		} else {
			Toast.makeText(activity, R.string.xxt_please_input_content, Toast.LENGTH_SHORT).show();
		}
	}
}
