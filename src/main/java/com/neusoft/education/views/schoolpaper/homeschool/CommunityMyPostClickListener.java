/*
 * Opens MyPostActivity from SchoolCommunityActivity with the extra community set to 1. The
 * community screen stays on the back stack because it is not finished.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class CommunityMyPostClickListener implements View.OnClickListener {
	private SchoolCommunityActivity activity;

	CommunityMyPostClickListener(SchoolCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("community", 1);
		intent.setClass(activity, MyPostActivity.class);
		activity.startActivity(intent);
	}
}
