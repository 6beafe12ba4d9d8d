/*
 * Switches the more-activities screen to its first tab. It marks tab 1, empties the container,
 * then embeds ColorMoreGroupOneActivity's window view under the id "Module1".
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

/**
 * 更多活动页第一个标签的点击事件监听器
 */
final class MoreModuleOneClickListener implements View.OnClickListener {
	
	private ColorMoreMainActivity activity;
	
	MoreModuleOneClickListener(ColorMoreMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick (View v) {
	     activity.setTabSelection(1);
		 activity.container.removeAllViews();
		 View view = activity.getLocalActivityManager().startActivity("Module1",  
		 new Intent(activity, ColorMoreGroupOneActivity.class)  
		         .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();  
		 
		 activity.container.addView(view);
	}

}
