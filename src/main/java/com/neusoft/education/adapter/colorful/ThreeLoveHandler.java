/*
 * Receives like results from ThreeLoveRequestThread on the handler's thread and puts the count
 * from arg1 into the row's TextView.
 */
package com.neusoft.education.adapter.colorful;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

final class ThreeLoveHandler extends Handler {

	private ThreeLoveAdapter adapter;
	
	ThreeLoveHandler(ThreeLoveAdapter adapter){
		this.adapter = adapter;
	}
	
	public void handleMessage(Message msg){
		// get bundle from message object
		@SuppressWarnings("unchecked")
		Map<String, Object> bundle = (Map<String, Object>) msg.obj;

		int goodCount = msg.arg1;
		((TextView) bundle.get("textView")).setText(String.valueOf(goodCount));

		// No retcode is sent for this list, so retmsg is shown for every result, success or not; a
		// missing message shows as the text null.
		Toast.makeText(adapter.context, String.valueOf(bundle.get("retmsg")), Toast.LENGTH_LONG).show();
	}
	
}
