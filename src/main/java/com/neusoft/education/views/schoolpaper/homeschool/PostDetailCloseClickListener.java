/*
 * Closes the post detail screen by finishing PostDetailActivity, which returns to the screen that
 * started it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class PostDetailCloseClickListener implements View.OnClickListener {
	private PostDetailActivity activity;

	PostDetailCloseClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
