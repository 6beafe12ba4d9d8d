/*
 * Runs when the post detail screen asks for a module picker, and reads the login role from the
 * shared AppState.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.schoolpaper.ParentChooseModuleActivity;
import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;

/**
 * Opens the module picker that matches AppState.loginRole.
 */
final class ChooseModuleClickListener implements View.OnClickListener {
	private PostDetailActivity activity;

	ChooseModuleClickListener(PostDetailActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		// Role 0 opens the teacher picker and role 1 the parent picker. Any other role value makes
		// the click do nothing.
		if (AppState.loginRole == 0) {
			activity.startActivity(new Intent(activity,
					TeacherChooseModuleActivity.class));
		} else if (AppState.loginRole == 1) {
			activity.startActivity(new Intent(activity,
					ParentChooseModuleActivity.class));
		}

	}
}
