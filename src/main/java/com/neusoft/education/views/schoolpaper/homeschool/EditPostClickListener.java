/*
 * Opens PublishPostActivity with the action "editPost" and the current post so that post can be
 * edited, then finishes the detail screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class EditPostClickListener implements View.OnClickListener {

	private PostDetailActivity activity;

	EditPostClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent();
		intent.setAction("editPost");
		intent.putExtra("postItem", activity.postItem);
		intent.setClass(activity, PublishPostActivity.class);

		activity.startActivity(intent);
		// Because the detail screen is finished here, it is not on the back stack when the editor
		// closes.
		activity.finish();
	}
}
