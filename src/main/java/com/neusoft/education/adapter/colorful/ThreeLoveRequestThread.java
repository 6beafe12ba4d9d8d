/*
 * Sends one like request for a three-love item off the UI thread and passes the result to the
 * adapter's handler.
 */
package com.neusoft.education.adapter.colorful;

import android.os.Message;
import android.widget.TextView;

import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.vo.colorful.ThreeLoveItem;

import java.util.HashMap;
import java.util.Map;

final class ThreeLoveRequestThread extends Thread {

	private final TextView textView;
	private final ThreeLoveItem item;
	private ThreeLoveClickListener listener;

	ThreeLoveRequestThread(ThreeLoveClickListener listener, ThreeLoveItem item, TextView textView) {
		this.listener = listener;
		this.item = item;
		this.textView = textView;
	}

	public void run() {
		GoodCountResult response;
		// Only the request and the read of the reply happen under the lock. Copying the reply into
		// a local keeps this message tied to its own result even if another tap replaces
		// adapter.response afterwards.
		synchronized (listener.adapter) {
			listener.adapter.request.newsId = item.getNewsId();
			listener.adapter.request.userMobile = AppState.wirelessMobile;

			listener.adapter.response = (GoodCountResult) ApiClient.execute2(listener.adapter.request);
			response = listener.adapter.response;
		}

		Message msg = new Message();
		// Only the TextView and retmsg are sent, with no retcode, so the handler cannot tell
		// success from failure.
		Map<String, Object> bundle = new HashMap<String, Object>();
		bundle.put("textView", this.textView);
		bundle.put("retmsg", response.retMsg);
		// If goodCount is not an integer, including null, the thread ends without sending a
		// message, so the row keeps its count and no toast appears.
		try {
			msg.arg1 = Integer.parseInt(response.goodCount);
		} catch (NumberFormatException e) {
			return;
		}
		msg.obj = bundle;
		listener.adapter.handler.sendMessage(msg);
	}

}
