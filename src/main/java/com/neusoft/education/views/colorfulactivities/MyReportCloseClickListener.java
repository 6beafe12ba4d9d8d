/*
 * Finishes the submitted-reports screen when its left close button is clicked, returning to the
 * screen beneath it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 * 我提交的报料页面左侧关闭监听处理器
 */
final class MyReportCloseClickListener implements View.OnClickListener {
	
	private ColorMyReportActivity activity;
	
	MyReportCloseClickListener (ColorMyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick (View v) {
		activity.finish();
	}
}
