/*
 * Finishes the detail activity when its left close button is clicked, returning to the screen
 * beneath it in the back stack.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 * 活动详情页左侧关闭按钮点击监听器
 */
final class DetailCloseClickListener implements View.OnClickListener {

	private ColorDetailActivity activity;
	
	DetailCloseClickListener (ColorDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
