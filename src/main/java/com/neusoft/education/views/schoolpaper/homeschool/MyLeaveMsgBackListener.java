/*
 * Finishes the message activity on click. Nothing is saved or passed back as a result.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

// 我的留言点击事件，并回到之前一页面
final class MyLeaveMsgBackListener implements View.OnClickListener {
	private MyLeaveMsgActivity activity;

	MyLeaveMsgBackListener(MyLeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
