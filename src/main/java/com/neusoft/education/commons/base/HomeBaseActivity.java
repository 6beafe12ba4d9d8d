/*
 * Dialog-free variant of BaseActivity. loadData starts a HomeLoadThread that fills loadResult in
 * the background and posts message 1 to HomeActivityHandler, which then calls onDataLoaded;
 * subclasses override onDataLoaded to receive the result.
 */
package com.neusoft.education.commons.base;

import android.app.Activity;
import android.os.Handler;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.network.BaseResponse;

/**
 * 所有Activity的父类.
 *
 */
public class HomeBaseActivity extends Activity{

	/**
	 * 加载返回对象
	 */
	BaseResponse loadResult;

	/**
	 * 结果代码定义
	 */
	private final int resultCode = 1;

	/**
	 * Handler
	 */
	Handler handler = new HomeActivityHandler(this);


	/**
	 * 加载数据
	 * @param request
	 */
	public final void loadData(BaseRequest request) {
		new HomeLoadThread(this, request).start();
	}
	/**
	 * 需重写此方法
	 */
	public void onDataLoaded(BaseResponse result) {}
}
