/*
 * Submits the classes picked in ChooseClassesActivity. With none picked it shows a toast;
 * otherwise it builds a StudentListRequest for the logged-in teacher and hands it to
 * activity.loadData.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.api.StudentListRequest;

import java.util.ArrayList;

final class ClassSubmitClickListener implements View.OnClickListener {
	private ChooseClassesActivity activity;

	ClassSubmitClickListener(ChooseClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.pendingClasses == null
				|| activity.pendingClasses.isEmpty()) {
			ChooseClassesActivity.showChooseClassroomToast(activity);
		} else {

			StudentListRequest studentRequest = new StudentListRequest();
			studentRequest.setTeacherId(AppState.teacherInfo.teacherId);
			studentRequest.setXxCode(AppState.teacherInfo.schoolCode);
			// Joins the class numbers with slashes, e.g. 301 and 302 give "301/302/", then cuts at
			// the last slash to get "301/302". The list is non-empty here, so a slash always
			// exists.
			StringBuffer classNo = new StringBuffer();
			for (String no : (ArrayList<String>) activity.pendingClasses)
				classNo.append(no).append("/");
			String str = classNo.substring(0, classNo.lastIndexOf("/"));
			studentRequest.setClassNo(str);

			activity.loadData(studentRequest,
					activity.getString(R.string.xxt_get_student_information));
		}
	}
}
