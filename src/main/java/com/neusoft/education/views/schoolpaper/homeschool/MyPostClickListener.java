/*
 * Opens the user's own posts from the class community screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class MyPostClickListener implements View.OnClickListener {
	private ClassCommunityActivity activity;

	MyPostClickListener(ClassCommunityActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		Intent intent = new Intent();
		// community 0 is the same value the class community tab passes as whichComm.
		intent.putExtra("community", 0x00);
		intent.setClass(activity, MyPostActivity.class);
		activity.startActivity(intent);

	}
}
