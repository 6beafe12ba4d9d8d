/*
 * Finishes the message-writing screen on click, with no confirmation or checks.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;

	CloseActivityClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		activity.finish();
	}
}
