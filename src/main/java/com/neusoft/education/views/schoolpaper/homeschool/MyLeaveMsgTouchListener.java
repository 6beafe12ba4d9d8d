/*
 * Closes the time-condition popup when a press begins while it is showing. Only ACTION_DOWN is
 * checked, and returning false lets the touched view still handle the whole gesture.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.MotionEvent;
import android.view.View;

// 我的留言-->点击监听事件，若时间条件浮框处于显示状态，则隐藏浮框
final class MyLeaveMsgTouchListener implements View.OnTouchListener {
	private MyLeaveMsgActivity activity;

	MyLeaveMsgTouchListener(MyLeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.timeConditionPopup != null
					&& activity.timeConditionPopup.isShowing()) {
				activity.timeConditionPopup.dismiss();
			}
		}

		return false;
	}
}
