/*
 * On click, opens the OA screen from the teacher module screen; finish is not called, so the
 * teacher screen stays open.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.schoolpaper.oa.OAActivity;

final class TeacherOaListener implements View.OnClickListener {

	private TeacherChooseModuleActivity activity;

	TeacherOaListener(TeacherChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, OAActivity.class));
	}

}
