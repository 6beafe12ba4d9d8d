/*
 * Runs whenever the report dialog closes and turns the submit button back on if it is still
 * disabled, including closes that go through neither button.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorMainReportDismissListener implements DialogInterface.OnDismissListener{

    private ColorMainReportActivity activity;

    ColorMainReportDismissListener(ColorMainReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if(!activity.submitButton.isEnabled())
        {
            activity.submitButton.setEnabled(true);
        }
    }
}
