/*
 * Negative button of the report confirm dialog. It turns the submit button back on through the
 * holder's activity.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

final class ColorMainReportCancelListener  implements DialogInterface.OnClickListener{

    private MainReportSubmitClickListener holder;

    ColorMainReportCancelListener(MainReportSubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        holder.activity.submitButton.setEnabled(true);
    }
}
