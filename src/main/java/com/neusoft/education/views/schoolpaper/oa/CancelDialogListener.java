/*
 * Closes the send-confirmation dialog when its cancel button is clicked, and does nothing if the
 * dialog is null or already hidden.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 取消消息发送按钮监听事件
 * 
 */
//取消发送按钮事件监听器
final class CancelDialogListener implements View.OnClickListener {

    private SchoolOAActivity   activity;
    private final ThreeButtonDialog dialog;

    CancelDialogListener(SchoolOAActivity activity, ThreeButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The null and isShowing checks turn a repeated click into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
