package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.PromptDialog;

final class PublishConfirmListener implements View.OnClickListener {
	private PublishPostActivity activity;
	private final PromptDialog dialog;

	PublishConfirmListener(PublishPostActivity activity,
			PromptDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// When from is -1, postItem is updated with theme and content and published. Any other
		// value publishes a community post.
		if (this.activity.from == -1) {
			activity.postItem.setTheme(activity.theme);
			activity.postItem.setContent(activity.content);
			activity.publishPost(activity.postItem);
		} else {
			this.activity.publishCommunityPost(activity.theme, activity.content);
		}

		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
	}
}
