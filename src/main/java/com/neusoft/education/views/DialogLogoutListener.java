package com.neusoft.education.views;

import android.content.Intent;
import android.view.View;

/**
 * 开始更新
 * 
 */
final class DialogLogoutListener implements View.OnClickListener {

	/**
	 * 更新消息处理
	 */
	private UpdateMessageHandler holder;

	/**
	 * 首页消息处理
	 */
	private HomeHandler homeHolder;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	DialogLogoutListener(UpdateMessageHandler activity) {
		this.holder = activity;
	}

	/**
	 * 构造方法
	 * 
	 * @param paramHomeHandler
	 */
	DialogLogoutListener(HomeHandler paramHomeHandler) {
		this.homeHolder = paramHomeHandler;
	}

	/**
	 * 关闭对话框，发送下载广播
	 */
	@Override
	public final void onClick(View paramView) {
		// The receiver is registered before the broadcast. The broadcast goes to UpdateReceiver
		// (home) or UpdateCompleteReceiver (settings), which starts UpdateService with the saved
		// download URL.
		Intent downloadService = new Intent();
		if (this.homeHolder != null) {
			this.homeHolder.homeActivity.updateDialog.dismiss();
			HomeActivity.registerDownloadReceiver(this.homeHolder.homeActivity);
			downloadService.setAction(homeHolder.homeActivity.downloadAction);
			homeHolder.homeActivity.sendBroadcast(downloadService);
			homeHolder.sendEmptyMessage(5);
			return;
		}
		this.holder.activity.confirmDialog.dismiss();
		SettingActivity.registerDownloadReceiver(this.holder.activity);
		downloadService.setAction(holder.activity.downloadAction);
		holder.activity.sendBroadcast(downloadService);
	}
}
