/*
 * Opens ColorMoreMainActivity on top of the main screen. Unlike the home button, this leaves the
 * main screen unfinished and beneath it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

/**
 * "更多活动"按钮的点击监听器
 */
final class MainMoreClickListener implements
		View.OnClickListener {

	private ColorMainActivity activity;
	
	MainMoreClickListener(ColorMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(activity, ColorMoreMainActivity.class);
		activity.startActivity(intent);
	}

}
