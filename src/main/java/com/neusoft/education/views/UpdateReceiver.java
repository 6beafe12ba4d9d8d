/*
 * Starts the download once the home page broadcasts its download action. It launches UpdateService
 * with the URL saved on the home page, then unregisters itself through HomeActivity.
 */
package com.neusoft.education.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.neusoft.education.utils.update.UpdateService;

/**
 * 更新广播
 * 
 */
final class UpdateReceiver extends BroadcastReceiver {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateReceiver(HomeActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 更新广播
	 */
	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		// Broadcasts with any other action are ignored and leave the receiver registered.
		if (this.activity.downloadAction.equals(paramIntent.getAction())) {

			Intent updateService = new Intent(paramContext, UpdateService.class);
			updateService.putExtra("downloadurl", this.activity.downloadUrl);
			activity.startService(updateService);
			
			HomeActivity.unregisterDownloadReceiver(this.activity);
		}
	}
}
