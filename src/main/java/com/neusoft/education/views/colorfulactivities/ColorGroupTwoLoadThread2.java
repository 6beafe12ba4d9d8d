/*
 * Fetches the group two report list for the current pageIndex on a worker thread and leaves the
 * result in activity.response. It then sends what 2 to handler4.
 */
package com.neusoft.education.views.colorfulactivities;

import com.neusoft.education.activity.ActionReportListRequest;
import com.neusoft.education.network.ApiClient;

final class ColorGroupTwoLoadThread2 extends Thread{


    private ColorGroupTwoActivity activity;

    ColorGroupTwoLoadThread2(ColorGroupTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.reportListRequest = new ActionReportListRequest();
        activity.reportListRequest.activityId = activity.activityId;
        // pageIndex is not advanced here, so the page asked for is the one already current.
        activity.reportListRequest.curPage = String.valueOf(activity.pageIndex);
        activity.reportListRequest.pageCount = String.valueOf(activity.pageSize);
        activity.response = ApiClient.execute2(activity.reportListRequest);
        activity.handler4.sendEmptyMessage(2);
    }
}
