/*
 * Switches the main screen to its first tab. It marks tab 1 selected, then embeds
 * ColorGroupOneActivity's window view in the container through the local activity manager.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

/**
 * 第一个标签的点击事件监听器
 */
final class MainModuleOneClickListener implements View.OnClickListener {
	
	private ColorMainActivity activity;
	
	MainModuleOneClickListener(ColorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		activity.selectTab(1);
		// Emptying the container first keeps only one embedded view on screen.
		activity.container.removeAllViews();
		View view = activity.getLocalActivityManager().startActivity("Module1",  
		new Intent(activity, ColorGroupOneActivity.class)  
		        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();  
		
		activity.container.addView(view);
		
	}
}
