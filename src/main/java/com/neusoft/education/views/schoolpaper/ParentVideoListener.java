/*
 * Handles a parent's tap on the video entry. It clears the activity's sync classroom mark and
 * fills a video link request from the parent's mobile number and the current child's school code
 * and student id. It then hands the request to the activity's loadData with a progress message.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.api.BbVideoLinkRequest;

/**
 * 家长端的视频及监控事件监听类
 * 
 */
final class ParentVideoListener implements View.OnClickListener {
	private ParentChooseModuleActivity activity;

	ParentVideoListener(ParentChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// This is reset here because the sync classroom listener sets the same field to true on
		// the same activity.
		activity.isSyncClassroom = false;
		BbVideoLinkRequest request = new BbVideoLinkRequest();
		request.setParentMobile(AppState.parentInfo.parentMobile);
		request.setSchoolCode(AppState.currentChild.getSchoolCode());
		request.setStudentId(AppState.currentChild.getStudentId());
		// With the video flag "1" the login role is sent (role 1 becomes "1"). Any other
		// flag, including null, sends the fixed value "2".
		if("1".equals(AppState.currentChild.getBbVideoStatus())){
			request.setIdentify(Integer.toString(AppState.loginRole));
		} else {
			request.setIdentify("2");
		}
		activity.loadData(request, activity.getString(R.string.xxt_get_kindergarten_video));
	}
}
