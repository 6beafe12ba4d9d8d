/*
 * Closes the radius popup whenever the watched view is touched.
 */
package com.neusoft.education.views.schoolquery;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissTouchListener implements View.OnTouchListener {
	private SchoolQueryActivity activity;
	
	PopupDismissTouchListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (activity.nearPopup.isShowing()) {
			activity.nearPopup.dismiss();
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}
}
