package com.neusoft.education.commons.base;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseRequest;

/**
 * 基础数据加载Thread.
 *
 */
final class HomeLoadThread extends Thread {

	/**
	 * activity
	 */
	private HomeBaseActivity activity;

	/**
	 * 数据请求对象
	 */
	private final BaseRequest request;

	/**
	 * Constructor.
	 */
	HomeLoadThread(HomeBaseActivity activity, BaseRequest request) {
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
				// This field is written on the worker thread and read on the UI thread by
				// HomeActivityHandler.
				activity.loadResult = ApiClient.getInstance().execute2(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.loadResult = null;
		}
		// Sent even after a failure, so onDataLoaded receives null instead
		// of never being called.
		activity.handler.sendEmptyMessage(1);
	}
}
