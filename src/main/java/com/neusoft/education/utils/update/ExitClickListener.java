/*
 * Button listener for the forced update dialog: pressing it calls AppManager.finishAll() and
 * ignores which dialog and button fired it.
 */
package com.neusoft.education.utils.update;

import android.content.DialogInterface;

import com.neusoft.education.utils.AppManager;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private ForceUpdateDialog target;

    ExitClickListener(ForceUpdateDialog target) {
        super();
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppManager.getInstance();
        AppManager.finishAll();
    }

};
