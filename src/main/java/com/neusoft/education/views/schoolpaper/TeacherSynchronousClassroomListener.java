/*
 * Teacher counterpart of the parent sync classroom handler. When the teacher's tong status is "1",
 * it marks the activity as in sync classroom mode and loads a link request built from the login
 * role and teacher id. Otherwise it shows a one-button notice dialog whose button dismisses it.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.api.GetTongLinkRequest;

/**
 * 教师端的首页同步课堂选择事件监听器
 * 
 */
final class TeacherSynchronousClassroomListener implements View.OnClickListener {
	private TeacherChooseModuleActivity activity;

	TeacherSynchronousClassroomListener(TeacherChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A null status fails this equals check and shows the notice instead.
		if ("1".equals(AppState.teacherInfo.tongStatus)) {
			activity.isSyncClassroom = true;
			GetTongLinkRequest request = new GetTongLinkRequest();
			// The role is sent as its decimal string, so role 1 becomes "1".
			request.setIdentifyCode(Integer.toString(AppState.loginRole));
			request.setTeacherId(AppState.teacherInfo.teacherId);
			activity.loadData(request, activity.getString(R.string.xxt_get_synchronous_classroom));
		} else {
			ThreeButtonDialog alert = new ThreeButtonDialog(activity, 1, activity
					.getString(R.string.home_page_alert), activity.getString(R.string.xxt_immediately_opened),
					new String[] { activity.getString(R.string.send_sure) });
			alert.show();

			((Button) alert.buttons.get(0)).setOnClickListener(new TeacherAlertDismissListener(activity, alert));
		}
	}
}
