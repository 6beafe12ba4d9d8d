/*
 * Searches students by the name typed on the writing screen, or shows a toast when the field is
 * empty.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.neusoft.education.R;

final class StudentSearchClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;
	
	StudentSearchClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		Editable name = activity.nameEdit.getText();
		// isEmpty rejects null and zero length. A name made only of spaces still reaches
		// searchStudents.
		if (TextUtils.isEmpty(name)) {
			activity.showToast(R.string.xxt_input_student_name);
			return;
		}
		activity.searchStudents(name);

	}
}
