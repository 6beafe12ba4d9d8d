package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.activity.ActionReportListRequest;
import com.neusoft.education.activity.MotionListResult;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

/**
 * Fetches the next page of the group-two motion list for sessionId and appends it to items.
 */
final class ColorGroupTwoLoadTask extends AsyncTask{

    private ColorGroupTwoActivity activity;

    ColorGroupTwoLoadTask(ColorGroupTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        activity.reportListRequest = new ActionReportListRequest();
        activity.reportListRequest.activityId = activity.activityId;
        // Bumped before the request; a failed or timed-out load steps it back so the same page is
        // requested again.
        activity.pageIndex = activity.pageIndex + 1;
        activity.reportListRequest.curPage = String.valueOf(activity.pageIndex);
        activity.reportListRequest.pageCount = String.valueOf(activity.pageSize);
        return ApiClient.execute2(activity.reportListRequest);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        BaseResponse response = (BaseResponse) result;
        super.onPostExecute(result);
        if (null == response) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_grouptwo_get_list_fail));
        } else if (response instanceof TimeoutResponse) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_grouptwo_get_list_timeout));
        } else {
            MotionListResult user = (MotionListResult) response;
            if(!"".equals(user.motionList)&&null != user.motionList)
            {
                activity.items.addAll(user.motionList);
                activity.adapter.notifyDataSetChanged();
            }
            // A full page lets the next scroll load again; a shorter or empty one ends loading and
            // removes the footer. The failure and timeout paths let the next scroll try again.
            if (null != user.motionList && user.motionList.size() == activity.pageSize) {
                activity.hasMore = true;
            } else {
                activity.finishLoading();
                activity.listView.removeFooterView(activity.footerView);
            }
        }
    }
}
