/*
 * Handles a back tap on LeaveMsgActivity by opening HomeSchoolActivity and then finishing the
 * current screen, so that screen leaves the back stack.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class BackToHomeSchoolClickListener implements View.OnClickListener {
	private LeaveMsgActivity activity;

	BackToHomeSchoolClickListener(LeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, HomeSchoolActivity.class));
		activity.finish();
	}
}
