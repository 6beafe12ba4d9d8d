/*
 * Closes the student screen's dropdown popup on any touch while it is showing. Returning false
 * leaves the event to the touched view's own handling.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.MotionEvent;
import android.view.View;

final class DropdownTouchListener implements View.OnTouchListener {
	private ChooseStudentsActivity activity;

	DropdownTouchListener(ChooseStudentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (activity.popupWindow != null
				&& activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		return false;
	}
}
