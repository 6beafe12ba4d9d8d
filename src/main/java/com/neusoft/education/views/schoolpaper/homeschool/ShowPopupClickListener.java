/*
 * Drops the time filter popup directly below the clicked view on the my-leave-message screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.Gravity;
import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener {
	private MyLeaveMsgActivity activity;
	
	ShowPopupClickListener(MyLeaveMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		// Does nothing when the popup hasn't been created or is already showing, so repeated taps
		// don't show it again.
		if (activity.timeConditionPopup != null
				&& !activity.timeConditionPopup.isShowing()) {
			int[] location = new int[2];
			v.getLocationInWindow(location);
			// A view at window position (40, 300) with height 60 places the popup's top-left
			// corner at (40, 360).
			activity.timeConditionPopup.showAtLocation(v, Gravity.NO_GRAVITY,
					location[0], location[1] + v.getHeight());
		}
	}
}
