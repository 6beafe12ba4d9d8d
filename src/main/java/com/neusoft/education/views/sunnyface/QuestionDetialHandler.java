/*
 * Turns the detail page's worker results into UI on the handler's thread.
 * QuestionDetialSubmitThread sends 1 for a null response, 2 for a timeout, 3 with the server
 * message on "00", and 4 on "01". QuestionDetialLoadThread sends 5 once the detail fields are
 * stored, or 4. Codes 1 and 2 show the same failure dialog with false, and only code 3 passes
 * true.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

/**
 * *
 * 
 * Title:QuestionDetialHandler.java Description:处理提问详情页的网络请求结果
 */
final class QuestionDetialHandler extends Handler {

	private QuestionDetialActivity activity;

	QuestionDetialHandler(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 2:
			// 提交超时
			QuestionDetialActivity.showResultDialog(activity,
					activity.getResources().getString(
							R.string.show_send_fail_text), false);
			break;
		case 1:
			// 提交失败
			QuestionDetialActivity.showResultDialog(activity,
					activity.getResources().getString(
							R.string.show_send_fail_text), false);
			break;
		case 3:
			// 提交成功
			String msg = (String) message.obj;
			QuestionDetialActivity.showResultDialog(activity, msg, true);
			break;
		case 4:
			// 服务器返回失败信息
			String errorMsg = (String) message.obj;
			activity.showToast(errorMsg);

			break;
		case 5:
			// 详情加载成功
			if (activity.replyEditText != null) {
				// The reply box is emptied before showQuestionDetail redraws the page.
				activity.replyEditText.setText("");
			}
			QuestionDetialActivity.showQuestionDetail(activity);
			break;

		default:
			break;
		}
	}

}
