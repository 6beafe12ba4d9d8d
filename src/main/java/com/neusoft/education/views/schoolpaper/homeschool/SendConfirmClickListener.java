/*
 * Sends a teacher's message once it is confirmed. It builds a SendTeacherWordRequest from the
 * selected students' values, the trimmed body and the teacher info in AppState. It then dismisses
 * the dialog, marks the screen as sending and passes the request to loadData with a progress
 * label.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.api.SendTeacherWordRequest;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.util.Iterator;
import java.util.Map;

final class SendConfirmClickListener implements View.OnClickListener {
	private TeacherWriteMsgActivity activity;
	private final ThreeButtonDialog dialog;

	SendConfirmClickListener(TeacherWriteMsgActivity a,
			ThreeButtonDialog b) {
		activity = a;
		dialog = b;
	}
	public final void onClick(View v) {
		SendTeacherWordRequest sendRequest = new SendTeacherWordRequest();
		StringBuffer sb = new StringBuffer();
		// join the selected students' ids with "/"
		Iterator<?> it = activity.selectedStudents.entrySet().iterator();
		while (it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>) it
					.next();
			// Every value gets a trailing slash: values a and b produce "a/b/".
			sb.append(entry.getValue()).append("/");
		}
		String studentIds = sb.toString();
		sendRequest.setMsg(activity.msgBodyEdit.getText().toString().trim());
		// Cuts the final slash, so "a/b/" becomes "a/b". This needs at least one selected student,
		// which SendMessageClickListener checks first. With none, lastIndexOf gives -1 and
		// substring would throw.
		sendRequest.setStudentIds(studentIds.substring(0, studentIds
				.lastIndexOf("/")));
		sendRequest
				.setTeacherId(AppState.teacherInfo.teacherId);
		sendRequest.setXxCode(AppState.teacherInfo.schoolCode);
		// The dialog closes before markSending and loadData run.
		dialog.dismiss();
		activity.markSending();
		activity.loadData(sendRequest,
				activity.getString(R.string.xxt_send_message));

	}
}
