/*
 * Runs whenever the confirmation dialog closes, whether through a button or otherwise, and turns
 * the submit image back on if it is still disabled.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorAttendDismissListener implements DialogInterface.OnDismissListener{

    private ColorAttendActivity activity;

    ColorAttendDismissListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (!activity.submitImage.isEnabled())
        {
            activity.submitImage.setEnabled(true);
        }
    }
}
