/*
 * Dismisses the given three-button dialog on click and does nothing else, so the leave-message
 * screen stays as it was.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class LeaveMsgDialogDismissListener implements View.OnClickListener {
	private LeaveMsgActivity activity;
	/**
	 * Dialog whose button carries this listener. It is fixed at construction.
	 */
	private final ThreeButtonDialog dialog;

	LeaveMsgDialogDismissListener(LeaveMsgActivity a,
			ThreeButtonDialog b) {
		activity = a;
		dialog = b;
	}
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
