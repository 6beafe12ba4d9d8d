/*
 * Handles a parent's tap on the synchronized classroom entry. If the current child's sync
 * classroom flag is "1", it marks the activity as being in sync classroom mode and has the
 * activity load a link request built from the login role and the parent's mobile number. Otherwise
 * it shows a one-button notice dialog whose button dismisses it.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.api.GetTongLinkRequest;

/**
 * 家长端的首页同步课堂选择事件监听器
 * 
 */
final class ParentSynchronousClassroomListener implements View.OnClickListener {
	private ParentChooseModuleActivity activity;

	ParentSynchronousClassroomListener(ParentChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The literal comes first, so a null flag goes to the dialog branch instead of throwing.
		if ("1".equals(AppState.currentChild.getSyncClassroomFlag())) {
			activity.isSyncClassroom = true;
			GetTongLinkRequest request = new GetTongLinkRequest();
			// The login role is sent as its decimal string, e.g. 0 becomes "0".
			request.setIdentifyCode(Integer.toString(AppState.loginRole));
			request.setParentMobile(AppState.parentInfo.parentMobile);
			activity.loadData(request, activity.getString(R.string.xxt_get_synchronous_classroom));
		} else {
			ThreeButtonDialog alert = new ThreeButtonDialog(activity, 1, activity
					.getString(R.string.home_page_alert), activity.getString(R.string.xxt_immediately_opened),
					new String[] { activity.getString(R.string.send_sure) });
			alert.show();

			((Button) alert.buttons.get(0)).setOnClickListener(new ParentAlertDismissListener(activity, alert));
		}
	}

}
