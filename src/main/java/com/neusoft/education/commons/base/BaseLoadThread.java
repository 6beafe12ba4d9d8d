package com.neusoft.education.commons.base;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseRequest;

/**
 * 基础数据加载Thread.
 *
 */
final class BaseLoadThread extends Thread {

	/**
	 * activity
	 */
	private BaseActivity activity;

	/**
	 * 数据请求对象
	 */
	private final BaseRequest request;

	/**
	 * Constructor.
	 */
	BaseLoadThread(BaseActivity activity, BaseRequest request) {
		this.activity = activity;
		this.request = request;
	}

	/**
	 * Run this Thread.
	 */
	public final void run() {
		super.run();
		try {
			synchronized (this) {
				// If execute2 throws, loadResult is reset to null below.
				activity.loadResult = ApiClient.getInstance().execute2(request);
			}
		} catch (Exception e) {
			activity.loadResult = null;
			if (activity.loadingDialog != null) {
				activity.loadingDialog.cancel();
			}
			e.printStackTrace();
		}
		// Message 1 is sent whether or not the request failed, so onDataLoaded always runs and
		// must cope with a null result.
		activity.handler.sendEmptyMessage(1);
	}
}
