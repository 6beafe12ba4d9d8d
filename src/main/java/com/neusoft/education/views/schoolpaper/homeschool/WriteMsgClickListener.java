/*
 * Opens the message composer for the current login role from LeaveMsgTabActivity. The tab screen
 * stays beneath it because it is not finished.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.session.AppState;

final class WriteMsgClickListener implements View.OnClickListener {
	private LeaveMsgTabActivity activity;

	WriteMsgClickListener(LeaveMsgTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// loginRole 0 opens TeacherWriteMsgActivity, and 1 opens ParentWriteMsgActivity.
		// Any other value does nothing.
		if (AppState.loginRole == 0)
			activity.startActivity(new Intent(activity,
					TeacherWriteMsgActivity.class));

		else if (AppState.loginRole == 1) {
			// The parent composer is started with no extras, just like the teacher one.
			activity.startActivity(new Intent(activity,
					ParentWriteMsgActivity.class));
		}

	}
}
