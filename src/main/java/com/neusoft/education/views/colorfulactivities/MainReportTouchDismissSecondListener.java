/*
 * Behaves exactly like MainReportTouchDismissListener: any touch on its view dismisses a showing
 * camera popup.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸后收起popupwindow
 */
final class MainReportTouchDismissSecondListener implements
		View.OnTouchListener {
	
	private ColorMainReportActivity activity;
	
	MainReportTouchDismissSecondListener (ColorMainReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.cameraPopup != null && activity.cameraPopup.isShowing()) {
			activity.cameraPopup.dismiss();
		}
		// Returning false lets the view go on handling the touch itself.
		return false;
	}

}
