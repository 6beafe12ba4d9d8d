package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class MyPostCloseClickListener implements View.OnClickListener {
	private MyPostActivity activity;

	MyPostCloseClickListener(MyPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only finishes; no result is returned to the caller.
		activity.finish();
	}
}
