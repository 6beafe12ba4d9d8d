/*
 * Sends the activity's submitRequest on a background thread and reports the outcome to the
 * activity's handler as a message code. It sends 0 for no response and 1 for a timeout. It sends 3
 * or 4, with the server message, when retCode is "00" or "01".
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.Message;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.RetStateResponse;

/**
 * 向服务器提交报料并处理结果的线程
 */
final class MainReportLoadThread extends Thread {

	private ColorMainReportActivity activity;
	
	MainReportLoadThread (ColorMainReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		ApiClient client = ApiClient.getInstance();
		BaseResponse response = client.execute2(activity.submitRequest);
		if (response == null) {
			activity.handler.sendEmptyMessage(0);
		} else if (response instanceof TimeoutResponse) {
			activity.handler.sendEmptyMessage(1);
		} else {
			// Any other response is cast to RetStateResponse. A retCode other than "00" or "01"
			// sends no message.
			activity.submitResult = (RetStateResponse) response;
			activity.retCode = activity.submitResult.getRetCode();
			if ("00".equals(activity.retCode)) {
				Message msg = new Message();
				msg.what = 3;
				msg.obj = activity.submitResult.getRetMsg();
				activity.handler.sendMessage(msg);
				
			} else if ("01".equals(activity.retCode)) {
				Message msg = new Message();
				msg.what = 4;
				msg.obj = activity.submitResult.getRetMsg();
				activity.handler.sendMessage(msg);
			}
		}
		// The progress dialog is dismissed after every branch above.
		activity.progressDialog.dismiss();
	}
	
}
