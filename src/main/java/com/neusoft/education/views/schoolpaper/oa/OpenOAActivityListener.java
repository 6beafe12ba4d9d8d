package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

/**
 * 功能描述：跳转到OA界面并关闭列表界面
 */
final class OpenOAActivityListener implements android.view.View.OnClickListener {
	private BroseListActivity activity;

	OpenOAActivityListener(
			BroseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// tabFlag is sent under the key "choicename". Finishing this screen keeps Back from
		// returning to the list.
		intent.putExtra("choicename", this.activity.tabFlag);
		intent.setClass(this.activity,
				OAActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
