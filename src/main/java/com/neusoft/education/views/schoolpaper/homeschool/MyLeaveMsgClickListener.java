/*
 * Opens MyLeaveMsgActivity from LeaveMsgTabActivity with no extras, leaving the tab screen open
 * beneath it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class MyLeaveMsgClickListener implements View.OnClickListener {

	private LeaveMsgTabActivity activity;

	MyLeaveMsgClickListener(LeaveMsgTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, MyLeaveMsgActivity.class);
		activity.startActivity(intent);
	}
}
