/*
 * Turns version-check results posted to this handler into UI on the settings screen; each
 * message's obj carries a String. Case 6 stores the download URL and shows a two-button dialog
 * kept in confirmDialog; its buttons get their listeners only after show(). Case 7 shows a long
 * toast. Case 8 hands the URL to ForceUpdateDialog. Any other what value is ignored.
 */
package com.neusoft.education.views;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.utils.update.ForceUpdateDialog;

/**
 * 设置页面的更新消息处理
 * 
 */
final class UpdateMessageHandler extends Handler {

	/**
	 * 设置
	 */
	final SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	UpdateMessageHandler(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 按UpdateCheckThread的结果提示
	 */
	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		// 有新版本
		case 6:
			// Saved on the activity, where UpdateCompleteReceiver later reads it to start the
			// download.
			activity.downloadUrl = (String) paramMessage.obj;
			activity.confirmDialog = new ThreeButtonDialog(activity, 2,
					activity.getResources().getString(R.string.home_page_alert),
					activity.getResources().getString(R.string.have_new_version),
					new String[] {
							activity.getResources().getString(R.string.begin_update),
							activity.getResources().getString(R.string.later) });
			activity.confirmDialog.show();
			((Button) activity.confirmDialog.buttons.get(1))
					.setOnClickListener(new DialogDismissListener(this));
			((Button) activity.confirmDialog.buttons.get(0))
					.setOnClickListener(new DialogLogoutListener(this));
			return;

		// 提示信息（最新版本、网络错误、超时）
		case 7:
			Toast.makeText(activity, (String) paramMessage.obj, Toast.LENGTH_LONG).show();
			return;

		// 强制更新
		case 8:
			new ForceUpdateDialog(activity, (String) paramMessage.obj).showUpdateDialog();
			return;
		}
	}
}
