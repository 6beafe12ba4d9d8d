/*
 * Opens the home-school page when its button on the parent's module page is clicked. The module
 * page is not finished, so it stays beneath the new page.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolActivity;

final class HomeSchoolClickListener implements View.OnClickListener {
	private ParentChooseModuleActivity activity;

	HomeSchoolClickListener(ParentChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 家校沟通
		Intent intent = new Intent(this.activity, HomeSchoolActivity.class);
		activity.startActivity(intent);

	}
}
