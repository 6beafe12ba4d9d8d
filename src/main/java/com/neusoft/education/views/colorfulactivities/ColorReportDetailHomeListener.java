/*
 * Takes the user from report detail to the home screen.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

final class ColorReportDetailHomeListener implements View.OnClickListener{

    private ColorReportDetailActivity activity;

    ColorReportDetailHomeListener(ColorReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        // finish only marks this screen to close, so the home screen can still be started from it
        // afterwards.
        activity.finish();
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
