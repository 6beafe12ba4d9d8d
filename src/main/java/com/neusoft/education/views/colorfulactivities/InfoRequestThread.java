/*
 * Fetches the activity detail on a worker thread with indexActivity "0" and an empty activityId.
 * It stores the response in lastResult and posts code 3 for GroupOneHandler.
 */
package com.neusoft.education.views.colorfulactivities;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.activity.ActionDetailRequest;

final class InfoRequestThread extends Thread {
	private ColorGroupOneActivity colorGroup;

	InfoRequestThread(ColorGroupOneActivity colorGroup) {
		this.colorGroup = colorGroup;
	}

	public final void run() {
		colorGroup.detailRequest = new ActionDetailRequest();
		colorGroup.detailRequest.setIndexActivity("0");
		colorGroup.detailRequest.setActivityId("");
		colorGroup.lastResult = ApiClient.getInstance().execute2(
				colorGroup.detailRequest);
		colorGroup.handler.sendEmptyMessage(3);
	}
}
