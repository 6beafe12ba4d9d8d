/*
 * Closes ChooseChildrenActivity. A flag of 1 opens SettingActivity, and any other flag value opens
 * HomeActivity.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;

final class ChooseChildrenCloseListener implements View.OnClickListener {
	private ChooseChildrenActivity activity;

	ChooseChildrenCloseListener(ChooseChildrenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.flag == 1) {
			activity.startActivity(new Intent(activity, SettingActivity.class));
		} else {
			activity.startActivity(new Intent(activity, HomeActivity.class));
		}

		// Runs after either start call, so the chooser is removed whichever screen follows it.
		activity.finish();
	}
}
