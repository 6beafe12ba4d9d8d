package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

/**
 * Neutral button of the attend photo dialog. It only delegates to ColorAttendActivity.showCameraPopup.
 */
final class DialogNeutralClickListener implements DialogInterface.OnClickListener {
	private ColorAttendActivity colorAttend;

	DialogNeutralClickListener(ColorAttendActivity colorAttend) {
		this.colorAttend = colorAttend;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ColorAttendActivity.showCameraPopup(colorAttend);
	}
}
