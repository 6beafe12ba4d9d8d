/*
 * Background thread that loads a question and one page of its replies, using questionId,
 * pageNumber and pageSize from QuestionDetialActivity. On retCode "00" it copies the title,
 * content, asker, counts, poster type, date and reply list onto the activity and sends code 5. On
 * "01" it sends code 4 with retMsg. Null, timeout and other codes send nothing and change no
 * fields. The progress dialog is dismissed after these checks.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.ReplyListRequest;
import com.neusoft.education.forum.TopicDetailResponse;

/**
 * Title:QuestionDetialLoadThread.java Description:连接网络加载提问详情及回复
 */
final class QuestionDetialLoadThread extends Thread {

	private QuestionDetialActivity activity;

	QuestionDetialLoadThread(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ReplyListRequest request = new ReplyListRequest();
		request.setQuestionId(activity.questionId);
		// pageNumber and pageSize go out as decimal strings, so 1 and 10 become "1" and "10".
		request.setCurPage(String.valueOf(activity.pageNumber));
		request.setPageCount(String.valueOf(activity.pageSize));

		ApiClient apiClient = ApiClient.getInstance();
		BaseResponse response = apiClient.execute2(request);

		// 请求失败或超时时不做处理
		if (response != null && !(response instanceof TimeoutResponse)) {
			TopicDetailResponse response2 = (TopicDetailResponse) response;
			if ("00".equals(response2.retCode)) {
				activity.questionTitle = response2.questionTitle;
				activity.questionDetails = response2.questionContent;
				// askerName takes the response's userName, and posterType its identify field.
				activity.askerName = response2.userName;
				activity.readCount = response2.readCount;
				activity.replyCount = response2.replyCount;
				activity.posterType = response2.identify;
				activity.questionDate = response2.questionDate;
				activity.questionReplies = response2.replyList;
				// Every field is set before code 5 is sent, so showQuestionDetail reads a complete set.
				activity.handler.sendEmptyMessage(5);
			} else if ("01".equals(response2.retCode)) {
				Message msg = new Message();
				msg.what = 4;
				msg.obj = response2.retMsg;
				activity.handler.sendMessage(msg);

			}
		}
		activity.progressDialog.dismiss();
	}
}
