/*
 * Posts the ask activity's question on a background thread and reports the outcome through the
 * activity's handler. The CommitTopicRequest is built from selectedAge, selectedHotspot, title,
 * details and the session's identify and mobile. Every one of these is trimmed, so none may be
 * null when the thread starts. A null response posts 1, a timeout posts 2, and retCode "00" or
 * "01" posts 3 or 4 with retMsg attached. Any other code posts nothing. The progress dialog is
 * dismissed after every outcome.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.CommitTopicRequest;
import com.neusoft.education.forum.StatusResponse;

final class AskQuestionSendThread extends Thread {
	
	private AskQuestionActivity askActivity;
	
	AskQuestionSendThread(AskQuestionActivity askActivity)
	{
		this.askActivity = askActivity;
	}

	@Override
	public final void run() {
		CommitTopicRequest request = new CommitTopicRequest();
		request.setAge(this.askActivity.selectedAge.trim());
		request.setHotspot(this.askActivity.selectedHotspot.trim());
		request.setIdentify(AppState.wirelessIdentify.trim());
		request.setQuestionContent(this.askActivity.details.trim());
		request.setQuestionTitle(this.askActivity.title.trim());
		request.setUserMobile(AppState.wirelessMobile.trim());
		ApiClient.getInstance();
		BaseResponse response = ApiClient.execute2(request);
		if(response == null)
		{
			this.askActivity.handler.sendEmptyMessage(1);
		}else if(response instanceof TimeoutResponse)
		{
			this.askActivity.handler.sendEmptyMessage(2);
		}else
		{
			StatusResponse statuts = (StatusResponse)response;
			if("00".equals(statuts.retCode))
			{
				Message mes = new Message();
				mes.what = 3;
				mes.obj = statuts.retMsg;
				this.askActivity.handler.sendMessage(mes);
			}else if("01".equals(statuts.retCode))
			{
				Message mes = new Message();
				mes.what = 4;
				mes.obj = statuts.retMsg;
				this.askActivity.handler.sendMessage(mes);
			}
		}
		this.askActivity.progressDialog.dismiss();
	}

}
