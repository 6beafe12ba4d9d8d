/*
 * On confirming the pre-submit dialog, closes the dialog and hands the activity's joinRequest to
 * loadData with the submit progress text.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

import com.neusoft.education.R;

/**
 * 提交报名信息前的"确认"按钮的点击监听器。
 */
final class JoinConfirmClickListener implements
		DialogInterface.OnClickListener {
	
	private ColorThreeLoveJoinActivity activity;
	
	JoinConfirmClickListener(ColorThreeLoveJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// joinRequest is sent exactly as it stands on the activity; this listener adds nothing to
		// it.
		activity.loadData(activity.joinRequest, activity.resources.getString(R.string.color_billdetail_submit));
	}

}
