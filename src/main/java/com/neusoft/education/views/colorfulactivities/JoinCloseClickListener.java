/*
 * Finishes the join form activity when its left close button is clicked, returning to the screen
 * beneath it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 * 报名填写信息页左侧关闭按钮点击监听器
 */
final class JoinCloseClickListener implements View.OnClickListener {

	private ColorThreeLoveJoinActivity activity;
	
	JoinCloseClickListener (ColorThreeLoveJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick (View v) {
		activity.finish();
	}
}
