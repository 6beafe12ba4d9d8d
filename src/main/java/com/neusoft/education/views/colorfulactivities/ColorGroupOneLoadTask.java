/*
 * Loads report pages for the group one screen one page at a time. doInBackground builds the
 * request and advances pageIndex. onPostExecute appends the rows, steps the page back on failure,
 * and ends loading once a page comes back short or empty. The loading flag is set at the start and
 * cleared at the end on every path.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.activity.NewsListResponse;
import com.neusoft.education.activity.ReportListRequest;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

/**
 * Fetches the next page of the group-one report list for activityId and appends it to dataList.
 */
final class ColorGroupOneLoadTask extends AsyncTask{

    private ColorGroupOneActivity activity;

    ColorGroupOneLoadTask(ColorGroupOneActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // Set on the background thread and cleared in onPostExecute.
        activity.loading = true;
        activity.reportListRequest = new ReportListRequest();
        activity.reportListRequest.activityId = activity.activityId;
        // The page is bumped before the request, so pageIndex 0 asks for page 1. A failed or
        // timed-out load steps it back so the same page is requested again.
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
        // Null and timeout each show their own toast, and neither changes the list or the footer.
        if (null == response) {
            activity.pageIndex = activity.pageIndex - 1;
            ColorGroupOneActivity.showToast(activity, activity.getResources().getString(R.string.color_groupone_get_list_fail));
        } else if (response instanceof TimeoutResponse) {
            activity.pageIndex = activity.pageIndex - 1;
            ColorGroupOneActivity.showToast(activity, activity.getResources().getString(R.string.color_groupone_get_list_timeout));
        } else {
            NewsListResponse rm = (NewsListResponse) response;
            if(null!=rm.newsList && rm.newsList.size()>0)
            {
                activity.dataList.addAll(rm.newsList);
                activity.listAdapter.notifyDataSetChanged();
                //判断条目是否少于10条，是则移除加载更多按钮
                if(rm.newsList.size()<activity.pageSize){
                    // This is a short page: with pageSize 10 and 7 rows, the rows are added, then
                    // progress, load more and the footer all end.
                    activity.dismissProgress();
                    ColorGroupOneActivity.disableLoadMore(activity);
                    if(activity.listView.getFooterViewsCount()>0)
                        activity.listView.removeFooterView(activity.footView);
                }
            }
            else
            {
                // An empty or null list ends loading. The footer is removed only when exactly one
                // is attached and listView is set.
                activity.dismissProgress();
                ColorGroupOneActivity.disableLoadMore(activity);
                //如果加载到空线后还有加载更多按钮就移除
                if(null != activity.listView && activity.listView.getFooterViewsCount()==1)
                    activity.listView.removeFooterView(activity.footView);
            }
        }
        // Cleared after every outcome, failures included.
        if(activity.loading) activity.loading = false;
    }
}
