/*
 * Runs when the confirm dialog's negative button is tapped and turns the submit image back on, so
 * the form can be sent again.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorAttendCancelListener implements DialogInterface.OnClickListener{


    private ColorAttendActivity activity;

    ColorAttendCancelListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.submitImage.setEnabled(true);
    }
}
