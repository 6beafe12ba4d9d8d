/*
 * Handles the my-question load result codes on the handler's thread. Code 2 shows the send-failure
 * text and calls refreshList, 1 calls showQuestions, and 4 toasts the server message from obj;
 * other codes are ignored.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

/**
 * *
 * 
 * Title:MyQuestionHandler.java Description:处理我的提问数据加载结果
 */
final class MyQuestionHandler extends Handler {

	private MyQuestionActivity activity;

	MyQuestionHandler(MyQuestionActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 2:
			// 加载失败
			MyQuestionActivity.showToast(activity, activity.getResources().getString(
					R.string.show_send_fail_text));
			activity.refreshList();
			break;
		case 1:
			// 加载成功
			MyQuestionActivity.showQuestions(activity);
			break;
		case 4:
			// 服务器返回失败信息
			String errorMsg = (String) message.obj;
			MyQuestionActivity.showToast(activity, errorMsg);
			break;

		default:
			break;
		}
	}

}
