/*
 * Finishes the search activity when its left close button is clicked, returning to the screen
 * beneath it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 * 左侧关闭按钮点击监听器
 */
final class SearchCloseClickListener implements View.OnClickListener {

	private ColorSearchActivity activity;
	
	SearchCloseClickListener (ColorSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
