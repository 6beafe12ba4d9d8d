/*
 * Confirms a post from the publish dialog. When from is -1, the edited theme and content are
 * written into the existing postItem and saved as an edit. Otherwise they are sent as a new post.
 * The dialog is then closed if it is still showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class PublishConfirmListener implements View.OnClickListener {
	private PublishPostActivity activity;
	private final ThreeButtonDialog dialog;

	PublishConfirmListener(PublishPostActivity activity,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.from == -1) {
			activity.postItem.setTitle(activity.theme);
			activity.postItem.setContent(activity.content);
			PublishPostActivity.saveEditPost(activity, activity.postItem);
		} else {
			PublishPostActivity.sendNewPost(activity, activity.theme, activity.content);
		}

		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
	}
}
