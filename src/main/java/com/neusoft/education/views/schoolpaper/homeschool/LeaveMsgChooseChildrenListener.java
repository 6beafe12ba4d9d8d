/*
 * Opens the choose-children screen from the leave-message screen and finishes the latter, so going
 * back from the chooser does not return to it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class LeaveMsgChooseChildrenListener implements View.OnClickListener {
	private MyLeaveMsgActivity activity;

	LeaveMsgChooseChildrenListener(MyLeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ChooseChildrenActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
