/*
 * Positive button of the report confirm dialog. It sends the report by calling submitReport on the
 * holder's activity.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorMainReportDialogClickListener implements DialogInterface.OnClickListener {

    private MainReportSubmitClickListener holder;

    ColorMainReportDialogClickListener(MainReportSubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        holder.activity.submitReport();
    }
}
