/*
 * Reacts only to a broadcast whose action equals the activity's downloadAction. It starts
 * UpdateService with the activity's downloadUrl under the extra key downloadurl, then asks the
 * activity to unregister this receiver. Broadcasts with any other action are ignored.
 */
package com.neusoft.education.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.neusoft.education.utils.update.UpdateService;

/**
 * 设置页面的更新广播
 * 
 */
final class UpdateCompleteReceiver extends BroadcastReceiver {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateCompleteReceiver(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 开始下载新版本，并注销本广播
	 */
	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		// Written as downloadAction.equals, so a null intent action gives false instead of
		// throwing.
		if (this.activity.downloadAction.equals(paramIntent.getAction())) {
			Intent updateService = new Intent(paramContext, UpdateService.class);
			updateService.putExtra("downloadurl", this.activity.downloadUrl);
			activity.startService(updateService);
			SettingActivity.unregisterDownloadReceiver(this.activity);
		}
	}
}
