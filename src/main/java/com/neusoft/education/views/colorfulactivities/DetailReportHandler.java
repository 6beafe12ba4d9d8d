/*
 * Turns the enrollment check result that DetailLoginThread posts as message 2 into UI action on
 * the handler's thread. A null or timeout response resets the web image background and shows a
 * failure or timeout message. A UserAuditResult is kept on the activity: a userAudit of "3" opens
 * ColorAttendActivity with the activity id, and any other value shows the result's retMsg.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.UserAuditResult;

/**
 * 报名登录页面handler，从服务器获取报名状态
 */
final class DetailReportHandler extends Handler {

	private ColorDetailActivity activity;
	
	DetailReportHandler (ColorDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only message 2 is handled. It carries the result of authorityRequest in msg.obj.
	 */
	@Override
	public final void handleMessage (Message msg) {
		switch (msg.what) {
		case 2:
			BaseResponse response = (BaseResponse) msg.obj;
			if (response == null) {
				activity.webImage.setBackgroundResource(R.drawable.colorful_detial_bg);
				ColorDetailActivity.showMessage(activity, activity.resources.getString(R.string.color_detail_get_report_fail));
				// This break leaves the whole switch, so the later type checks are skipped.
				break;
			} else if (response instanceof TimeoutResponse) {
				// 网络超时
				activity.webImage.setBackgroundResource(R.drawable.colorful_detial_bg);
				ColorDetailActivity.showMessage(activity, activity.resources.getString(R.string.color_detail_get_report_timeout));
				break;
				
			} else if (response instanceof UserAuditResult) {
				// Keeping the result on the activity leaves it readable after this message is
				// handled.
				activity.auditResult = (UserAuditResult) response;
				if ("3".equals(activity.auditResult.userAudit)) {
					// 进入到参加页面
					Intent intent = new Intent();			
					Bundle bundle = new Bundle();
					bundle.putString("activityId", activity.activityId);
					intent.putExtras(bundle);
					intent.setClass(activity, ColorAttendActivity.class);
					activity.startActivity(intent);
				} else {
					String error = activity.auditResult.retMsg;
					ColorDetailActivity.showMessage(activity, error);
				}
			}
			
			// Responses of any other type reach this break unchanged, and message codes other than
			// 2 are ignored.
			break;
		}
	}

}
