/*
 * Same role as BaseActivityHandler but for HomeBaseActivity, which has no loading dialog. Message
 * 1 passes loadResult, null after a failed request, to onDataLoaded; any other code is ignored.
 */
package com.neusoft.education.commons.base;

import android.os.Handler;
import android.os.Message;

/**
 * 基础数据加载消息管理器
 *
 */
final class HomeActivityHandler extends Handler {

	/**
	 * activity
	 */
	private HomeBaseActivity activity;

	/**
	 * Constructor
	 */
	HomeActivityHandler(HomeBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 消息控制.
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.onDataLoaded(activity.loadResult);
			break;
		default:
		}
	}

}
