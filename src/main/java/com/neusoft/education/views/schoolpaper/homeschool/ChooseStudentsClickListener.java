/*
 * Launches the student picker from the message-writing screen and expects a result back.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class ChooseStudentsClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;

	ChooseStudentsClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ChooseStudentsActivity.class);
		// Request code 2 lets the writing screen tell this result apart from the class picker,
		// which uses 1.
		activity.startActivityForResult(intent,
				2);

	}
}
