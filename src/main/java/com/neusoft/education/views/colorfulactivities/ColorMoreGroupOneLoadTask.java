/*
 * Loads activity list pages for the more group screen. doInBackground builds a
 * HistoryActivityListRequest and advances pageIndex. onPostExecute appends the rows, or steps
 * pageIndex back and shows a toast when the call fails or times out.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.activity.ActivityHistoryResponse;
import com.neusoft.education.activity.HistoryActivityListRequest;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

final class ColorMoreGroupOneLoadTask extends AsyncTask{

    private ColorMoreGroupOneActivity activity;

    ColorMoreGroupOneLoadTask(ColorMoreGroupOneActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        BaseResponse response = (BaseResponse) result;
        super.onPostExecute(result);
        // Failure and timeout both set hasMore, so a later load can ask for the same page again.
        if (null == response) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_recent_get_list_fail));
        } else if (response instanceof TimeoutResponse) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_recent_get_list_timeout));
        } else {
            // The type test is made on activity.responseModel, not on response. When it fails, a
            // successful result changes nothing, not even hasMore.
            if(activity.responseModel instanceof ActivityHistoryResponse)
            {
                ActivityHistoryResponse activityHistoryResponse = (ActivityHistoryResponse) response;
                // A null list adds nothing and then falls to the else branch below, which ends
                // loading.
                if(!"".equals(activityHistoryResponse.activityList)&&null != activityHistoryResponse.activityList)
                {
                    activity.items.addAll(activityHistoryResponse.activityList);
                    activity.adapter.notifyDataSetChanged();
                }
                // A full page lets the next scroll load again; a shorter or empty one removes the footer.
                if (null != activityHistoryResponse.activityList && activityHistoryResponse.activityList.size() == activity.pageSize) {
                    activity.hasMore = true;
                } else {
                    // Reached on a short page, such as 4 rows with pageSize 10, or on a null list.
                    activity.finishLoading();
                    activity.listView.removeFooterView(activity.footerView);
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        activity.request = new HistoryActivityListRequest();
        // pageIndex is advanced before the request; a failed load steps it back.
        activity.pageIndex = activity.pageIndex + 1;
        // The date state is always sent as "0".
        activity.request.setDateStates("0");
        activity.request.setCurPage(String.valueOf(activity.pageIndex));
        activity.request.setPageCount(String.valueOf(activity.pageSize));
        return ApiClient.execute2(activity.request);
    }
}
