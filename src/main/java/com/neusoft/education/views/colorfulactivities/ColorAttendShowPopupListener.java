/*
 * Opens the sex choice popup next to the sex field when it is tapped.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.Gravity;
import android.view.View;

final class ColorAttendShowPopupListener implements View.OnClickListener{

    private ColorAttendActivity activity;

    ColorAttendShowPopupListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // getLocationInWindow fills p with the field's window x and y. The popup goes 30 px to the
        // right and 50 px down, so (100, 400) gives (130, 450).
        int[] p = new int[2];
        activity.sexEdit.getLocationInWindow(p);
        activity.sexPopup.showAtLocation(activity.sexEdit, Gravity.NO_GRAVITY, p[0] + 30, p[1] + 50);
    }
}
