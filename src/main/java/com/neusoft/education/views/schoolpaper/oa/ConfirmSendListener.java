/*
 * When the dialog's confirm button is clicked, this listener sends the message to the recipient
 * list it was built with, then closes the dialog.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.util.List;

/**
 * 发送消息确认按钮监听事件
 * 
 */
//确认发送按钮事件监听器
final class ConfirmSendListener implements View.OnClickListener {

    private SchoolOAActivity   activity;
    private final List         persons;
    private final ThreeButtonDialog dialog;

    ConfirmSendListener(SchoolOAActivity activity, ThreeButtonDialog dialog, List persons) {
        this.activity = activity;
        this.dialog = dialog;
        this.persons = persons;
    }

    @Override
    public final void onClick(View v) {
        // Sending only happens while the dialog is showing, so a click after dismissal sends
        // nothing; the dialog is dismissed after sendMessage returns.
        if (dialog != null && dialog.isShowing()) {
            SchoolOAActivity.sendMessage(activity, persons);
            dialog.dismiss();
        }
    }

}
