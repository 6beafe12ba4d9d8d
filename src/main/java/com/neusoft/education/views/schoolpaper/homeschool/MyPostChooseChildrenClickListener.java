/*
 * Opens the child picker from the my-posts screen and leaves the current screen open underneath
 * it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class MyPostChooseChildrenClickListener implements View.OnClickListener {
	private MyPostActivity activity;

	MyPostChooseChildrenClickListener(MyPostActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ChooseChildrenActivity.class));
	}
}
