/*
 * Dismisses the pre-submit confirmation dialog with cancel, sending no request and leaving the
 * join form as it was.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

/**
 * 提交报名信息前的取消按钮的点击监听器
 */
final class JoinCancelClickListener implements DialogInterface.OnClickListener {
	
	private ColorThreeLoveJoinActivity activity;
	
	JoinCancelClickListener (ColorThreeLoveJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
