/*
 * Closes the dialog passed to its constructor whenever the attached view is clicked, so a button
 * on that dialog can dismiss its own parent dialog.
 */
package com.neusoft.education.views.schoolpaper;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 家长端Toast类对话框的按钮事件监听类
 */
final class ParentAlertDismissListener implements View.OnClickListener {

	private ParentChooseModuleActivity activity;
	private final ThreeButtonDialog dialog;

	ParentAlertDismissListener(ParentChooseModuleActivity activity, ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

}
