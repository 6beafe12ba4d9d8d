/*
 * Closes the report detail screen when the close control is tapped.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class ColorReportDetailCloseListener implements View.OnClickListener{

    private ColorReportDetailActivity activity;

    ColorReportDetailCloseListener(ColorReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        activity.finish();
    }
}
