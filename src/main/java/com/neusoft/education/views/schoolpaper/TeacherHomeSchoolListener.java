/*
 * On click, opens the home-school screen from the teacher module screen without finishing the
 * teacher screen.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolActivity;

final class TeacherHomeSchoolListener implements View.OnClickListener {

	private TeacherChooseModuleActivity activity;

	TeacherHomeSchoolListener(TeacherChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, HomeSchoolActivity.class));
	}

}
