/*
 * Handles the report page's close button by its flag. A page marked "home" starts HomeActivity;
 * any other flag, including null, just finishes the page.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

/**
 * 点击左侧关闭键：从主页进入时跳转到主页，否则关闭当前页面
 */
final class MainReportBackClickListener implements View.OnClickListener {
	
	private ColorMainReportActivity activity;
	
	MainReportBackClickListener (ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if("home".equals(activity.flag)) {
			Intent intent = new Intent();
			intent.setClass(activity, HomeActivity.class);
			// In the home case the report page is not finished and stays in the back stack.
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}

}
