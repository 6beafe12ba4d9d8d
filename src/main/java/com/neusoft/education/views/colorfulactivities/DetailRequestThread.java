/*
 * Runs the report-list request off the UI thread. It builds a ReportListRequest from activityId,
 * pageIndex and pageSize, stores the response in lastResult, then posts code 1 for the main
 * thread.
 */
package com.neusoft.education.views.colorfulactivities;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.activity.ReportListRequest;

final class DetailRequestThread extends Thread {
	private ColorGroupOneActivity colorGroup;

	DetailRequestThread(ColorGroupOneActivity colorGroup) {
		this.colorGroup = colorGroup;
	}

	public final void run() {
		colorGroup.reportListRequest = new ReportListRequest();
		colorGroup.reportListRequest.activityId = colorGroup.activityId;
		colorGroup.reportListRequest.curPage = String.valueOf(colorGroup.pageIndex);
		colorGroup.reportListRequest.pageCount = String.valueOf(colorGroup.pageSize);
		// Blocks only this worker thread. A null result or a TimeoutResponse is left for the code
		// 1 branch to report.
		colorGroup.lastResult = ApiClient.getInstance().execute2(
				colorGroup.reportListRequest);
		colorGroup.handler.sendEmptyMessage(1);
	}
}
