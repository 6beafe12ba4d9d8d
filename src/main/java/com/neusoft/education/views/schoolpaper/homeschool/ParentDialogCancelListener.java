/*
 * Handles cancel in the parent send-confirm dialog. It only dismisses the dialog and leaves the
 * typed message and the chosen teacher as they were, so the parent can edit and send again.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 家长发送留言对话框中[取消]按钮的监听事件
 */
final class ParentDialogCancelListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;
    private final ThreeButtonDialog dialog;

    ParentDialogCancelListener(final ParentWriteMsgActivity activity,
                               final ThreeButtonDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
