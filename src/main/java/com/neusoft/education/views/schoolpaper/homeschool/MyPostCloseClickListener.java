package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class MyPostCloseClickListener implements View.OnClickListener {
	private MyPostActivity activity;

	MyPostCloseClickListener(MyPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Opened after publishing from a community, it goes back to that community, on the class
		// posted to ("publishOver"); otherwise it only finishes.
		Intent intent = activity.getIntent();
		if (intent.hasExtra("whichComm")) {
			activity.startActivity(new Intent(intent).setAction("publishOver")
					.setClass(activity, HomeSchoolActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		activity.finish();
	}
}
