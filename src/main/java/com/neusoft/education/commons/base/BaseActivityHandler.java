/*
 * Hands BaseLoadThread results back to its BaseActivity. Message 1 cancels any loading dialog and
 * passes the activity's current loadResult, which may be null, to onDataLoaded; any other message
 * code is ignored.
 */
package com.neusoft.education.commons.base;

import android.os.Handler;
import android.os.Message;

/**
 * 基础数据加载消息管理器
 *
 */
final class BaseActivityHandler extends Handler {

	/**
	 * activity
	 */
	private BaseActivity activity;

	/**
	 * Constructor
	 */
	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 消息控制.
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.cancel();
			}
			activity.onDataLoaded(activity.loadResult);
			break;
		default:
		}
	}

}
