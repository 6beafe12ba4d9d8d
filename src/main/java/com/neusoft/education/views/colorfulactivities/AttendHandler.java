/*
 * Turns result codes posted to this Handler into feedback on ColorAttendActivity. Codes 0 and 1
 * show the same timeout string, 3 and 4 show msg.obj as text, and 3 also finishes the activity.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

final class AttendHandler extends Handler {
	private ColorAttendActivity colorAttend;

	AttendHandler(ColorAttendActivity colorAttend) {
		this.colorAttend = colorAttend;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			colorAttend.showToast(colorAttend.getResources().getString(
					R.string.color_registration_timeout));
			break;
		case 1:
			colorAttend.showToast(colorAttend.getResources().getString(
					R.string.color_registration_timeout));
			break;
		case 3:
			colorAttend.showToast((String) msg.obj);
			colorAttend.finish();
			break;
		case 4:
			colorAttend.showToast((String) msg.obj);
			break;
		}
		// Runs for every msg.what, including unlisted codes, so the submit button is enabled again
		// whatever the outcome.
		colorAttend.submitImage.setEnabled(true);

	}
}
