package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.TopicListRequest;
import com.neusoft.education.forum.TopicListResponse;

/**
 * Loads the first page of 10 topics for the chosen filters and reports to the activity handler. It
 * sends 1 on success, 2 on null or timeout, and 4 with the server message on retCode "01".
 */
final class GambitClassificationLoadThread extends Thread {
	
	private GambitClassificationActivity activity;
	private final String topicStatus;
	private final String hotspot;
	private final String age;
	
	GambitClassificationLoadThread(GambitClassificationActivity act,String topicStatus,String hotspot,String age)
	{
		this.activity = act;
		this.topicStatus = topicStatus;
		this.hotspot = hotspot;
		this.age = age;
	}

	@Override
	public final void run() {
		TopicListRequest request = new TopicListRequest();
		request.setTopicStatus(this.topicStatus);
		request.setHotspot(this.hotspot);
		request.setAge(this.age);
		request.setCurPage("1");
		request.setPageCount("10");
		ApiClient.getInstance();
		BaseResponse response = ApiClient.execute2(request);
		if(response == null)
		{
			this.activity.handler.sendEmptyMessage(2);
		}else if(response instanceof TimeoutResponse)
		{
			this.activity.handler.sendEmptyMessage(2);
		}else 
		{
			// The response is kept on the activity even when its retCode is not "00". A retCode
			// other than "00" or "01" posts no message.
			this.activity.topicListResponse = (TopicListResponse)response;
			if("00".equals(this.activity.topicListResponse.retCode))
			{
				// items is replaced by the response list rather than filled from it, so it is null
				// when the response carries no list. The old list is left as it is: the shown
				// adapter still holds it until showTopicList runs on the UI thread.
				this.activity.items = this.activity.topicListResponse.topicList;
				this.activity.handler.sendEmptyMessage(1);
			}else if("01".equals(this.activity.topicListResponse.retCode))
			{
				Message msg = new Message();
				msg.what = 4;
				msg.obj = this.activity.topicListResponse.retMsg;
				this.activity.handler.sendMessage(msg);
			}
		}
	}

}
