/*
 * Closes the bill details screen when the close control is tapped.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class ColorBillDetailsCloseListener implements View.OnClickListener{

    private ColorBillDetailsActivity activity;

    ColorBillDetailsCloseListener(ColorBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
