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
	 * 构造方法
	 * 
	 * @param activity
	 */
	DialogLogoutListener(UpdateMessageHandler activity) {
		this.holder = activity;
	}

	/**
	 * 关闭对话框，发送下载广播
	 */
	@Override
	public final void onClick(View paramView) {
		this.holder.activity.confirmDialog.dismiss();
		// prepareUpdate() runs before the broadcast. The broadcast goes to UpdateReceiver, which
		// starts UpdateService with the saved download URL.
		this.holder.activity.prepareUpdate();
		Intent downloadService = new Intent();
		downloadService.setAction(holder.activity.downloadAction);
		holder.activity.sendBroadcast(downloadService);
	}
}
