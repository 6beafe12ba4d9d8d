/*
 * When the screen's timer fires and there is still no fix, posts message 11 with a text to the
 * search handler and cancels the timer so it does not run again. If a fix exists, nothing happens.
 */
package com.neusoft.education.views.schoolquery;

import android.os.Message;

import com.neusoft.education.commons.session.AppState;

import java.util.TimerTask;

final class LocationTimeoutTask extends TimerTask {
	private SchoolQueryActivity activity;
	
	LocationTimeoutTask(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 时间截至，依然未能获得当前位置信息
		if (AppState.currentLocation == null) {
			// 提示用户未能获得当前位置信息，请检查GPS或者网络是否打开
			Message message = new Message();
			message.what = 11;
			message.obj = "无法获取当前位置信息，请检查GPS或者网络是否打开";
			activity.searchHandler.sendMessage(message);
			activity.timer.cancel();
		}
	}
}
