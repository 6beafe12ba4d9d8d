/*
 * Handles the parent's submit button. With a non-empty message body it opens a two-button confirm
 * dialog whose first button sends through ParentSendConfirmListener and whose second closes it
 * through ParentDialogCancelListener; both get the same dialog.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 家长提交留言按钮点击事件
 */
final class ParentSendClickListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;

    ParentSendClickListener(final ParentWriteMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the send/cancel confirm dialog only when the edit box has text. Empty input goes to
     * showEmptyMessageToast instead.
     */
    @Override
    public final void onClick(View view) {
        // This check does not trim, so a body of only spaces passes and opens the confirm dialog.
        if (!TextUtils.isEmpty(activity.msgBodyEdit.getText())) {
            // 创建两按钮对话框
            final ThreeButtonDialog twoButtonDialog = new ThreeButtonDialog(activity, 2,
                    activity.getString(R.string.home_page_alert),
                    activity.getString(R.string.sendConfirmation),
                    new String[] {
                            activity.getString(R.string.xxt_send),
                            activity.getString(R.string.send_canle)
                    });

            // Button index 0 is send and index 1 is cancel, matching the order of the label array
            // passed to the dialog.
            twoButtonDialog.show();

            // [确认]按钮的点击事件
            ((Button) twoButtonDialog.buttons.get(0)).setOnClickListener
                    (new ParentSendConfirmListener(activity, twoButtonDialog));

            // [取消]按钮的点击事件
            ((Button) twoButtonDialog.buttons.get(1)).setOnClickListener
                    (new ParentDialogCancelListener(activity, twoButtonDialog));
        } else {
            activity.showEmptyMessageToast();
        }
    }
}
