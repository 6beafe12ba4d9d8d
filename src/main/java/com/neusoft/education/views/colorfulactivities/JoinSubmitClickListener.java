/*
 * Forwards the join form's submit button click to the activity's submitJoin; the listener itself
 * performs no checks.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 *  用户报名提交按钮的点击监听器
 */
final class JoinSubmitClickListener implements View.OnClickListener {

	private ColorThreeLoveJoinActivity activity;
	
	JoinSubmitClickListener (ColorThreeLoveJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.submitJoin();
	}
}
