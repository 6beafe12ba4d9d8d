/*
 * Handles the gambit list screen's load results. Code 1 shows the topic list. Code 2, which the
 * load thread posts on a null or timed-out response, shows the failure toast, removes the footer
 * and closes the spinner. Code 4 toasts the server's retMsg. Other codes are ignored.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

final class GambitClassificationHandler extends Handler {
	
	private GambitClassificationActivity activity;
	
	GambitClassificationHandler(GambitClassificationActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what)
		{
		case 1:
			GambitClassificationActivity.showTopicList(this.activity);
			break;
		case 2:
			GambitClassificationActivity.showToast(this.activity, this.activity.getResources().getString(R.string.show_send_fail_text));
			this.activity.removeFooter();
			this.activity.progressDialog.dismiss();
			break;
		case 4:
			String wrongMessage = (String)msg.obj;
			GambitClassificationActivity.showToast(this.activity, wrongMessage);
			this.activity.progressDialog.dismiss();
			break;
		default: break;
		}
	}

}
