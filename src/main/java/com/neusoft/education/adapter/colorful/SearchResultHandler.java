/*
 * Receives like results from SearchRequestThread and applies them on the handler's thread. The
 * count in arg1 goes into the row's TextView, and any return code other than "00" shows retmsg in
 * a long toast.
 */
package com.neusoft.education.adapter.colorful;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

final class SearchResultHandler extends Handler {

	private SearchAdapter adapter;
	
	SearchResultHandler(SearchAdapter adapter){
		this.adapter = adapter;
	}
	
	public void handleMessage(Message msg){
		// get bundle from message object
		@SuppressWarnings("unchecked")
		Map<String, Object> bundle = (Map<String, Object>) msg.obj;

		int goodCount = msg.arg1;
		((TextView) bundle.get("textView")).setText(String.valueOf(goodCount));

		Object retcode = bundle.get("retcode");
		if(!"00".equals(retcode))
		{
			Toast.makeText(adapter.context, String.valueOf(bundle.get("retmsg")), Toast.LENGTH_LONG).show();
		}
	}
	
}
