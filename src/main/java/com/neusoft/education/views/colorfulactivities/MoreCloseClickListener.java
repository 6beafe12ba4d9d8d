/*
 * Finishes the more-activities screen when its left close button is clicked, returning to the
 * screen beneath it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/**
 * 更多活动左侧关闭按钮的点击监听器
 */
final class MoreCloseClickListener implements View.OnClickListener{
	
	private ColorMoreMainActivity activity;
	
	MoreCloseClickListener(ColorMoreMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
