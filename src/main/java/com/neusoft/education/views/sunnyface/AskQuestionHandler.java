/*
 * Turns AskQuestionSendThread's result codes into a message on the ask activity. Codes 1 and 2
 * both show the send-failure text. Code 3 shows the server's message with true and code 4 with
 * false. Any other code is ignored.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

final class AskQuestionHandler extends Handler {
	
	private AskQuestionActivity activity;
	
	AskQuestionHandler(AskQuestionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what)
		{
		case 1:
			this.activity.showMessage(this.activity.getResources().getString(R.string.show_send_fail_text), false);
			break;
		case 2:
			this.activity.showMessage(this.activity.getResources().getString(R.string.show_send_fail_text), false);
			break;	
		case 3:
			String sucessRetMsg = (String)msg.obj;
			this.activity.showMessage(sucessRetMsg, true);
			break;
		case 4:
			String failedRetMsg = (String)msg.obj;
			this.activity.showMessage(failedRetMsg, false);
			break;
		default:break;
		}
	}

}
