package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;

/**
 * Sends the report for the shown news item.
 */
final class ColorReportDetailSubmitListener implements View.OnClickListener{

    private ColorReportDetailActivity activity;

    ColorReportDetailSubmitListener(ColorReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        if (AppState.isWirelessLoggedIn)
        {
            // newsId and userMobile are written into the shared request on every tap, before the
            // canFinish check, even when nothing is sent.
            activity.reportRequest.newsId = activity.newsId;
            activity.reportRequest.userMobile = AppState.wirelessMobile;
            if(activity.canFinish){
                activity.prepareSubmit();
                activity.loadData(activity.reportRequest, activity.resources.getString(R.string.color_billdetail_submit));
            }
        }
        else
        {
            // Shown whenever AppState.isWirelessLoggedIn is false. No request is made.
            activity.showToast(activity.resources.getString(R.string.please_login_city));
        }
    }
}
