/*
 * Builds a video link request from the teacher's id and school code and picks its identify value
 * from the teacher's video status. It then passes the request to the activity's loadData after
 * clearing the sync classroom mark.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.api.BbVideoLinkRequest;

final class TeacherVideoListener implements View.OnClickListener {
	private TeacherChooseModuleActivity activity;

	TeacherVideoListener(TeacherChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The sync classroom listener sets this same field to true, so it must be reset before
		// each video request.
		activity.isSyncClassroom = false;
		BbVideoLinkRequest request = new BbVideoLinkRequest();
		request.setTeacherId(AppState.teacherInfo.teacherId);
		request.setSchoolCode(AppState.teacherInfo.schoolCode);
		// Video flag "1" sends the login role as a string. Any other value, or null,
		// sends "2".
		if ("1".equals(AppState.teacherInfo.bbVideoStatus)) {
			request.setIdentify(Integer.toString(AppState.loginRole));
		} else {
			request.setIdentify("2");
		}
		activity.loadData(request, activity.getString(R.string.xxt_get_kindergarten_video));
	}
}
