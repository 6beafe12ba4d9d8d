/*
 * Leaves the home-school screen for the child picker.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

final class ToChooseChildrenClickListener implements View.OnClickListener {
	private HomeSchoolActivity activity;

	ToChooseChildrenClickListener(HomeSchoolActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ChooseChildrenActivity.class);
		activity.startActivity(intent);
		// Finishing after the start removes the home-school screen, so pressing back in the picker
		// does not return to it.
		activity.finish();
	}
}
