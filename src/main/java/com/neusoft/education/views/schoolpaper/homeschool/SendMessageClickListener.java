/*
 * Gates sending. It requires at least one selected student and a non-empty body, and otherwise
 * shows a toast and stops. It then shows a titled confirmation whose buttons get
 * SendConfirmClickListener and SendCancelDialogListener.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class SendMessageClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;

	SendMessageClickListener(TeacherWriteMsgActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		// This check is what gives SendConfirmClickListener a non-empty id string to trim.
		if (!activity.hasSelectedStudents()) {
			activity.showToast(R.string.xxt_not_choice_student);
			return;
		}
		if (activity.isBodyEmpty()) {
			activity
					.showToast(R.string.xxt_not_leave_message);
			return;
		}
		final ThreeButtonDialog dialog = new ThreeButtonDialog(activity, 2,
				activity.getString(R.string.home_page_alert),
				activity.getString(R.string.sendConfirmation),
				new String[] { activity.getString(R.string.xxt_send),
						activity.getString(R.string.send_canle) });
		dialog.show();
		// Index 0 is the send label and 1 is cancel, in label array order.
		Button sendButton = (Button) dialog.buttons.get(0);
		Button cancelButton = (Button) dialog.buttons.get(1);
		sendButton.setOnClickListener(new SendConfirmClickListener(activity,
				dialog));
		cancelButton.setOnClickListener(new SendCancelDialogListener(activity,
				dialog));

	}
}
