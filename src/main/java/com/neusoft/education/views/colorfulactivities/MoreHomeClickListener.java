/*
 * Leaves the more-activities screen for home by finishing it and then starting HomeActivity, so
 * the back button does not return here.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

/**
 * 主页按钮的点击处理器
 */
final class MoreHomeClickListener implements View.OnClickListener {
	
	private ColorMoreMainActivity activity;
	
	MoreHomeClickListener (ColorMoreMainActivity activity) {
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
