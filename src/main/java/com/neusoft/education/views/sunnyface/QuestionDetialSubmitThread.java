/*
 * Background thread that posts the activity's replyContent as a reply to questionId, identifying
 * the user by AppState.wirelessIdentify and wirelessMobile. The outcome maps to handler codes: 1
 * for a null response, 2 for a timeout, 3 with retMsg for "00", and 4 with retMsg for "01". Any
 * other retCode sends nothing. The progress dialog is dismissed after these checks.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.CommitReplyRequest;
import com.neusoft.education.forum.ResultResponse;

/**
 * Title:QuestionDetialSubmitThread.java Description:连接网络提交回复
 */
final class QuestionDetialSubmitThread extends Thread {

	private QuestionDetialActivity activity;

	QuestionDetialSubmitThread(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		CommitReplyRequest request = new CommitReplyRequest();
		// Each of the four values is trimmed, so none may be null, and the reply is sent without
		// its leading or trailing spaces.
		request.setIdentify(AppState.wirelessIdentify.trim());
		request.setQuestionId(activity.questionId.trim());
		request.setReplyContent(activity.replyContent.trim());
		request.setUserMobile(AppState.wirelessMobile.trim());
		ApiClient apiClient = ApiClient.getInstance();
		BaseResponse response = apiClient.execute2(request);
		if (response == null) {
			activity.handler.sendEmptyMessage(1);
		} else {
			if (response instanceof TimeoutResponse) {
				activity.handler.sendEmptyMessage(2);
			} else {
				ResultResponse response2 = (ResultResponse) response;
				if ("00".equals(response2.retCode)) {
					Message msg = new Message();
					msg.what = 3;
					msg.obj = response2.retMsg;
					activity.handler.sendMessage(msg);
				} else if ("01".equals(response2.retCode)) {
					Message msg = new Message();
					msg.what = 4;
					msg.obj = response2.retMsg;
					activity.handler.sendMessage(msg);
				}
			}
		}
		activity.progressDialog.dismiss();
	}
}
