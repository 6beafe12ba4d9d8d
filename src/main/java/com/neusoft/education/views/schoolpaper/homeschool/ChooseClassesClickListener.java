/*
 * Launches the class picker from the message-writing screen and expects a result back.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class ChooseClassesClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;

	ChooseClassesClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ChooseClassesActivity.class);
		// Request code 1 lets the writing screen tell this result apart from the student picker,
		// which uses 2.
		activity.startActivityForResult(intent,
				1);

	}
}
