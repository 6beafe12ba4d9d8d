/*
 * Leaves the detail page for the home screen by finishing the detail activity and then starting
 * HomeActivity from it.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

/**
 * 活动详情页右侧主页按钮点击监听器
 */
final class DetailHomeClickListener implements View.OnClickListener {

	private ColorDetailActivity activity;
	
	DetailHomeClickListener (ColorDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		// finish only marks the activity for closing, so it can still start the next screen here.
		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		activity.startActivity(intent);
	}
}
