/*
 * Sends one like request for a report item off the UI thread and hands the outcome to the
 * adapter's handler.
 */
package com.neusoft.education.adapter.colorful;

import android.os.Message;
import android.widget.TextView;

import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.vo.colorful.NewsItem;

import java.util.HashMap;
import java.util.Map;

final class ReportRequestThread extends Thread {

	private final TextView textView;
	private final NewsItem item;
	private ReportClickListener listener;

	ReportRequestThread(ReportClickListener listener, NewsItem item, TextView textView) {
		this.listener = listener;
		this.item = item;
		this.textView = textView;
	}

	public void run() {
		// Every thread writes the same adapter.request and adapter.response, so this lock
		// serialises taps across rows. The network call runs inside the lock, so a second tap
		// waits for the first reply.
		synchronized (listener.adapter) {
			listener.adapter.request.newsId = item.getNewsId();
			listener.adapter.request.userMobile = AppState.wirelessMobile;

			listener.adapter.response = (GoodCountResult) ApiClient.execute2(listener.adapter.request);

			Message msg = new Message();
			Map<String, Object> bundle = new HashMap<String, Object>();
			bundle.put("textView", this.textView);
			bundle.put("retmsg", listener.adapter.response.retMsg);
			bundle.put("retcode", listener.adapter.response.retCode);
			// If goodCount is not an integer, including null, the thread ends without sending a
			// message, so the row keeps its old count and no toast appears.
			try {
				msg.arg1 = Integer.parseInt(listener.adapter.response.goodCount);
			} catch (NumberFormatException e) {
				return;
			}
			msg.obj = bundle;
			listener.adapter.handler.sendMessage(msg);
		}
	}

}
