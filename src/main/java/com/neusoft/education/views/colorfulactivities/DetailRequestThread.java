package com.neusoft.education.views.colorfulactivities;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.activity.ReportListRequest;

/**
 * Fetches one page of reports for the current area and posts code 1 to the handler.
 */
final class DetailRequestThread extends Thread {
	private ColorGroupOneActivity colorGroup;

	DetailRequestThread(ColorGroupOneActivity colorGroup) {
		this.colorGroup = colorGroup;
	}

	public final void run() {
		colorGroup.infoRequest = new ReportListRequest();
		colorGroup.infoRequest.activityId = colorGroup.areaId;
		colorGroup.infoRequest.curPage = String.valueOf(colorGroup.pageIndex);
		colorGroup.infoRequest.pageCount = String.valueOf(colorGroup.pageSize);
		// lastResult must be written before the message is sent, because the handler reads it on
		// arrival.
		colorGroup.lastResult = ApiClient.getInstance().execute2(
				colorGroup.infoRequest);
		colorGroup.handler.sendEmptyMessage(1);
	}
}
