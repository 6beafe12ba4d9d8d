/*
 * Base Activity for screens that fetch data off the main thread. loadData shows an optional
 * progress dialog and starts a BaseLoadThread that fills loadResult, then BaseActivityHandler
 * hands the result to onDataLoaded on the handler's thread.
 */
package com.neusoft.education.commons.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.neusoft.education.commons.widget.DialogFactory;
import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.network.BaseResponse;

/**
 * 所有Activity的父类.
 *
 */
public class BaseActivity extends Activity{

	/**
	 * 加载返回对象
	 */
	BaseResponse loadResult;

	/**
	 * 结果代码定义
	 */
	private final int resultCode = 1;

	/**
	 * 加载dialog
	 */
	Dialog loadingDialog;

	/**
	 * Handler
	 */
	Handler handler = new BaseActivityHandler(this);

	/**
	 * 加载数据
	 */
	public final void loadData(BaseRequest request, String diagMsg) {
		// A null message means no dialog, but the request still runs.
		if(diagMsg != null) {
			loadingDialog = DialogFactory.showProgress(this, diagMsg);
			loadingDialog.show();
		}
		// Each call starts a new thread, and overlapping calls all write the same loadResult
		// field.
		new BaseLoadThread(this, request).start();
	}

	/**
	 * 需重写此方法
	 */
	public void onDataLoaded(BaseResponse result) {}
}
