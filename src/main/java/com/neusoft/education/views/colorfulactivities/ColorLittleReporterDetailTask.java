/*
 * Loads a reporter's profile and news one page at a time. onPreExecute runs on the UI thread: it
 * builds the request, advances pageIndex and records the request on the activity. doInBackground
 * only sends it. onPostExecute drops the result if a newer task has replaced activity.request.
 * Otherwise it fills the profile, appends the news and decides whether more pages can load.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.activity.ActivityNewsListRequest;
import com.neusoft.education.activity.UserProfileResult;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

final class ColorLittleReporterDetailTask extends AsyncTask{

    private ColorLittleReporterActivity activity;

    /**
     * Holds the request this task sent. It is compared with activity.request to tell whether this
     * result is still the latest.
     */
    private ActivityNewsListRequest request;

    ColorLittleReporterDetailTask(ColorLittleReporterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        request = new ActivityNewsListRequest();
        activity.request = request;
        // A pageIndex of 0 becomes 1 on the first load.
        activity.pageIndex = activity.pageIndex + 1;
        request.userMobile = activity.mobile;
        request.activityId = activity.activityId;
        request.curPage = String.valueOf(activity.pageIndex);
        request.pageCount = String.valueOf(activity.pageSize);
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return ApiClient.execute2(request);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        BaseResponse response = (BaseResponse) result;
        super.onPostExecute(result);
        // A later task's onPreExecute has overwritten activity.request. This result is ignored,
        // and pageIndex stays as that task set it.
        if (activity.request != request) {
            return;
        }
        // Failure and timeout step pageIndex back and set hasMore, so the same page can be asked
        // for again.
        if (null == response) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_littlereport_get_detail_fail));
        } else if (response instanceof TimeoutResponse) {
            activity.pageIndex = activity.pageIndex - 1;
            activity.hasMore = true;
            activity.showToast(activity.resources.getString(R.string.color_littlereport_get_detail_timeout));
        } else {
            UserProfileResult userPrifile = (UserProfileResult) response;
            // Profile fields are stored from every page, but the header views are filled only on
            // the first page.
            activity.reporterName = userPrifile.userName;
            activity.reporterSchool = userPrifile.userSchool;
            activity.reporterAge = userPrifile.userAge;
            activity.reporterNum = userPrifile.userNewsCount;
            activity.reporterPhotoUrl = userPrifile.userPhoto;
            activity.reporterContent = userPrifile.userDeclaration;
            // pageIndex 1 means the first page, since onPreExecute already advanced it.
            if (activity.pageIndex == 1)
            {
                activity.nameView.setText(activity.reporterName);
                activity.schoolView.setText(activity.reporterSchool);
                activity.ageView.setText(activity.reporterAge);
                activity.numView.setText(activity.reporterNum);
                activity.contentView.setText(activity.reporterContent);
                activity.photoView.setImageUrl(activity.reporterPhotoUrl);
                activity.photoView.loadImage();
            }
            // A null list adds nothing and then falls to the else branch below, which ends
            // loading.
            if(!"".equals(userPrifile.newsList)&&null != userPrifile.newsList)
            {
                activity.items.addAll(userPrifile.newsList);
                activity.adapter.notifyDataSetChanged();
            }
            // A full page lets the next scroll load again; a shorter or empty one ends loading and
            // removes the footer. The error paths leave both unchanged.
            if (null != userPrifile.newsList && userPrifile.newsList.size() == activity.pageSize) {
                activity.hasMore = true;
            } else {
                activity.finishLoading();
                activity.listView.removeFooterView(activity.footerView);
            }
        }
    }

}
