package com.neusoft.education.views;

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
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateCheckThread(HomeActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 检查更新主体方法。根据请求结果，提示不同信息
	 */
	@Override
	public final void run() {
		SoftVersionRequest localSoftVersionRequest = new SoftVersionRequest();
		localSoftVersionRequest.setSoftType("0");
		// The request always reports soft type "0" and version "1.1".
		localSoftVersionRequest.setVersion("1.1");

		BaseResponse softVersionResponse = ApiClient.getInstance().execute2(
				localSoftVersionRequest);
		if (softVersionResponse == null) {
			this.activity.handler2
					.sendMessage(HomeActivity.buildMessage(this.activity
							.getResources().getString(R.string.check_intent)));
		} else if ((softVersionResponse instanceof TimeoutResponse)) {
			this.activity.handler2
					.sendMessage(HomeActivity.buildMessage(this.activity
							.getResources().getString(R.string.check_update_timeout)));
		} else {
			SoftVersionResponse softVersionResponse2 = (SoftVersionResponse) softVersionResponse;
			if ("00"
					.equals(softVersionResponse2.retCode)) {
				// The download URL is kept in schoolCode, where the update dialog and
				// UpdateReceiver read it. A force value of "0" posts message 8, and anything else
				// posts 6.
				this.activity.schoolCode = softVersionResponse2.downloadUrl;
				if ("0"
						.equals(softVersionResponse2.force)) {
					this.activity.handler2.sendEmptyMessage(8);
				} else {
					this.activity.handler2.sendEmptyMessage(6);
				}
			} else if (("01")
					.equals(softVersionResponse2.retCode)) {
				this.activity.handler2
						.sendMessage(HomeActivity.buildMessage(this.activity.getResources()
								.getString(R.string.last_version)));
			}
		}
		// The progress dialog is dismissed on every path, including null and timeout results.
		this.activity.progressDialog.dismiss();
	}
}
