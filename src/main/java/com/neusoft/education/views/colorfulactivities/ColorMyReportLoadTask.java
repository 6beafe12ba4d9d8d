/*
 * Loads the user's own reports a page at a time by mobile number. doInBackground sets loading,
 * advances pageIndex and sends a MyNewsRequest. onPostExecute appends the results to reportList,
 * or steps pageIndex back and shows a toast on failure or timeout. A short or empty page ends
 * loading and removes the footer, and loading is cleared on every path.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.activity.MyNewsRequest;
import com.neusoft.education.activity.NewsListResult;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

final class ColorMyReportLoadTask extends AsyncTask{

    private ColorMyReportActivity activity;

    ColorMyReportLoadTask(ColorMyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... arg0)
    {
        // Written on the background thread and cleared in onPostExecute.
        activity.loading = true;
        // Advanced before the request. A failed or timed-out load steps it back so the same page is
        // requested again.
        activity.pageIndex = activity.pageIndex + 1;
        MyNewsRequest rm = new MyNewsRequest();
        rm.setUserMobile(activity.userMobile);
        rm.setCurPage(String.valueOf(activity.pageIndex));
        rm.setPageCount(String.valueOf(activity.pageSize));
        return ApiClient.execute2(rm);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        BaseResponse response = (BaseResponse) result;
        super.onPostExecute(result);
        if (null == response) {
            activity.pageIndex = activity.pageIndex - 1;
            // Uses the group one failure and timeout strings.
            activity.showToast(activity.getResources().getString(R.string.color_groupone_get_list_fail));
        } else if (response instanceof TimeoutResponse) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.showToast(activity.getResources().getString(R.string.color_groupone_get_list_timeout));
        } else {
            NewsListResult rm = (NewsListResult) response;
            if(null!=rm.newsList && rm.newsList.size()>0)
            {
                activity.reportList.addAll(rm.newsList);
                activity.reportAdapter.notifyDataSetChanged();
                //判断条目是否少于10条，是则移除加载更多按钮
                if(rm.newsList.size()<activity.pageSize){
                    // A page shorter than pageSize, such as 3 of 10, is the last one. Loading
                    // ends, and the footer is removed if one is attached.
                    activity.finishLoading();
                    if(activity.listView.getFooterViewsCount()>0){
                        activity.listView.removeFooterView(activity.footerView);
                    }
                }
            }
            else
            {
                // A null or empty list ends loading. The footer is removed only when exactly one
                // is attached, and a null listView skips the removal.
                activity.finishLoading();
                //如果加载到空线后还有加载更多按钮就移除
                if(null != activity.listView && activity.listView.getFooterViewsCount()==1){
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        }
        // Reset after every outcome.
        if(activity.loading) activity.loading = false;
    }
}
