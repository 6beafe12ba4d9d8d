/*
 * Opens the module chooser that matches the login role and then finishes HomeSchoolActivity.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.schoolpaper.ParentChooseModuleActivity;
import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;

final class HomeSchoolModuleClickListener implements View.OnClickListener {
	private HomeSchoolActivity activity;

	HomeSchoolModuleClickListener(HomeSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The intent starts out empty and gets its target class only from the role branch below.
		Intent intent = new Intent();
		// loginRole 0 opens TeacherChooseModuleActivity and 1 opens
		// ParentChooseModuleActivity. No other value sets a target.
		if (AppState.loginRole == 0) {
			intent.setClass(activity, TeacherChooseModuleActivity.class);
		} else if (AppState.loginRole == 1) {
			intent.setClass(activity, ParentChooseModuleActivity.class);
		}
		// The intent is started whatever the role, and finish runs only after the start call.
		activity.startActivity(intent);

		// 关闭主页面
		activity.finish();
	}
}
