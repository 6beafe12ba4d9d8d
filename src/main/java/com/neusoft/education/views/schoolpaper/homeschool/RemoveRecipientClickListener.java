/*
 * Removes a recipient: it hides the clicked view, drops its entry from selectedStudents and
 * refreshes the count label.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.R;

final class RemoveRecipientClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;

	RemoveRecipientClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		v.setVisibility(View.GONE);
		// The view's id is the map key, so each recipient view's id must equal its key in
		// selectedStudents.
		activity.selectedStudents.remove(v.getId());
		activity.studentsCountText.setText(String.format(
				activity.getString(R.string.xxt_choice_people_no), activity.selectedStudents
						.size()));
	}
}
