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
            // canSubmitLike check, even when nothing is sent.
            activity.likeRequest.newsId = activity.newsId;
            activity.likeRequest.userMobile = AppState.wirelessMobile;
            if(activity.canSubmitLike){
                activity.prepareSubmit();
                activity.loadData(activity.likeRequest, activity.resources.getString(R.string.color_billdetail_submit));
            }
        }
        else
        {
            // Shown whenever AppState.isWirelessLoggedIn is false. No request is made.
            activity.showToast(activity.resources.getString(R.string.please_login_city));
        }
    }
}
