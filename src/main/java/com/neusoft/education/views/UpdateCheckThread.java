/*
 * Checks for a new app version on a background thread and reports the outcome to the calling
 * page's handler as a message. A null response, a timeout and a reply of "01" become text messages
 * built by HomeActivity.buildMessage. A reply of "00" becomes message 8 or 6 carrying the download
 * URL, which HomeHandler turns into the forced or the optional update dialog. The progress dialog
 * passed in is dismissed when the check ends.
 */
package com.neusoft.education.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.neusoft.education.R;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.SoftVersionRequest;
import com.neusoft.education.network.SoftVersionResponse;
import com.neusoft.education.network.TimeoutResponse;

/**
 * 更新检查线程
 * 
 */
final class UpdateCheckThread extends Thread {

	/**
	 * 首页或设置页
	 */
	private Activity activity;

	/**
	 * 页面的消息处理
	 */
	private Handler handler;

	/**
	 * 页面的等待框
	 */
	private ProgressDialog progressDialog;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateCheckThread(Activity paramActivity, Handler paramHandler, ProgressDialog paramDialog) {
		this.activity = paramActivity;
		this.handler = paramHandler;
		this.progressDialog = paramDialog;
	}

	/**
	 * 检查更新主体方法。根据请求结果，提示不同信息
	 */
	@Override
	public final void run() {
		SoftVersionRequest localSoftVersionRequest = new SoftVersionRequest();
		// The request always carries soft type "0" and version "1.1".
		localSoftVersionRequest.setSoftType("0");
		localSoftVersionRequest.setVersion("1.1");

		BaseResponse softVersionResponse = ApiClient.getInstance().execute2(
				localSoftVersionRequest);
		// Null and TimeoutResponse are handled first, so only other responses reach the cast to
		// SoftVersionResponse.
		if (softVersionResponse == null) {
			this.handler
					.sendMessage(HomeActivity.buildMessage(this.activity
							.getResources().getString(R.string.check_intent)));
		} else if ((softVersionResponse instanceof TimeoutResponse)) {
			this.handler
					.sendMessage(HomeActivity.buildMessage(this.activity
							.getResources().getString(R.string.check_update_timeout)));
		} else {
			SoftVersionResponse softVersionResponse2 = (SoftVersionResponse) softVersionResponse;
			if ("00"
					.equals(softVersionResponse2.retCode)) {
				// The download URL goes with the message, and the page keeps it for the update dialog
				// and its receiver. A force value of "0" posts message 8, and anything else posts 6.
				if ("0"
						.equals(softVersionResponse2.force)) {
					this.handler.sendMessage(this.handler.obtainMessage(8, softVersionResponse2.downloadUrl));
				} else {
					this.handler.sendMessage(this.handler.obtainMessage(6, softVersionResponse2.downloadUrl));
				}
			} else if (("01")
					.equals(softVersionResponse2.retCode)) {
				this.handler
						.sendMessage(HomeActivity.buildMessage(this.activity.getResources()
								.getString(R.string.last_version)));
			}
		}
		// Every branch reaches this line, including an unknown retCode that posts nothing, so the
		// waiting dialog closes whatever the result.
		this.progressDialog.dismiss();
	}
}
