/*
 * Closes the send confirmation dialog without sending, leaving the message and the selected
 * students on screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class SendCancelDialogListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;
	private final ThreeButtonDialog dialog;

	SendCancelDialogListener(TeacherWriteMsgActivity a,
			ThreeButtonDialog b) {
		activity = a;
		dialog = b;
	}
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
