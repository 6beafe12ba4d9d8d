/*
 * Leaves the colorful activities main screen for home by finishing it and then starting
 * HomeActivity, so the back button does not return here.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

/**
 * 主页点击事件监听器
 */
final class MainHomeClickListener implements View.OnClickListener {
	
	private ColorMainActivity activity;
	
	MainHomeClickListener (ColorMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
	
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		activity.startActivity(intent);
	}
}
