/*
 * Positive button of the send confirmation dialog. It sends the form by calling the activity's
 * static submitAttend and passing the activity itself.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorAttendConfirmListener implements DialogInterface.OnClickListener{

    private ColorAttendActivity activity;

    ColorAttendConfirmListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ColorAttendActivity.submitAttend(activity);
    }
}
