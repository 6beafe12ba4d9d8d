/*
 * Any touch on this view closes the attend screen's popups; false is returned so the event is not
 * consumed here.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.MotionEvent;
import android.view.View;

final class AttendTouchListenerC implements View.OnTouchListener {
	private ColorAttendActivity activity;

	AttendTouchListenerC(ColorAttendActivity colorAttend) {
		this.activity = colorAttend;
	}

	public final boolean onTouch(View arg0, MotionEvent arg1) {
		activity.dismissPopups();
		return false;
	}

}
