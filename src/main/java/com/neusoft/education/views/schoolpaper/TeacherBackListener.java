/*
 * Leaves the teacher module screen. A flag of 1 on the activity opens the settings screen, any
 * other value opens the home screen, and the current activity is then finished.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;

/**
 * 教师端的返回事件监听器
 * 
 */
final class TeacherBackListener implements View.OnClickListener {
	private TeacherChooseModuleActivity activity;

	TeacherBackListener(TeacherChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.flag == 1) {
			activity.startActivity(new Intent(activity, SettingActivity.class));
		} else {
			activity.startActivity(new Intent(activity, HomeActivity.class));
		}

		activity.finish();
	}

}
