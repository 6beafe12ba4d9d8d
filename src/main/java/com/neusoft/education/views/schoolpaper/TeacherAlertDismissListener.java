/*
 * Teacher-side twin of the parent dismiss handler: a click on the attached view closes the dialog
 * given to the constructor.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 教师端Toast类对话框的按钮事件监听类
 */
final class TeacherAlertDismissListener implements View.OnClickListener {

	private TeacherChooseModuleActivity activity;
	private final ThreeButtonDialog dialog;

	TeacherAlertDismissListener(TeacherChooseModuleActivity activity, ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

}
