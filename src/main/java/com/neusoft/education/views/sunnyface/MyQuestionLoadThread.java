/*
 * Background thread that fetches the first page of 10 questions for AppState.wirelessMobile and
 * reports to the activity's handler. Null or timeout sends 2; retCode "00" stores questionList in
 * questions and sends 1; "01" sends 4 with retMsg. Any other retCode sends nothing. The progress
 * dialog is dismissed after these checks in each case.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.MyTopicListRequest;
import com.neusoft.education.forum.QuestionListResponse;

/**
 * *
 * 
 * Title:MyQuestionLoadThread.java Description:连接网络加载我的提问数据
 */
final class MyQuestionLoadThread extends Thread {
	private MyQuestionActivity activity;

	MyQuestionLoadThread(MyQuestionActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		MyTopicListRequest topicListRequest = new MyTopicListRequest();
		// wirelessMobile must be non-null here because it is trimmed before use.
		topicListRequest.setUserMobile(AppState.wirelessMobile.trim());
		topicListRequest.setCurPage("1");
		topicListRequest.setPageCount("10");


		ApiClient apiClient = ApiClient.getInstance();
		BaseResponse topicListResponse = apiClient.execute2(topicListRequest);

		if (topicListResponse == null) {
			activity.handler.sendEmptyMessage(2);

		} else {
			if (topicListResponse instanceof TimeoutResponse) {
				activity.handler.sendEmptyMessage(2);
			} else {
				QuestionListResponse response = (QuestionListResponse) topicListResponse;
				if ("00".equals(response.retCode)) {
					// questions is assigned before code 1 is sent, so the handler's showQuestions
					// call runs after the new list is in place.
					activity.questions = response.questionList;

					activity.handler.sendEmptyMessage(1);

				} else if ("01".equals(response.retCode)) {
					Message msg = new Message();
					msg.what = 4;
					msg.obj = response.retMsg;
					activity.handler.sendMessage(msg);

				}
			}
		}
		activity.progressDialog.dismiss();

	}
}
