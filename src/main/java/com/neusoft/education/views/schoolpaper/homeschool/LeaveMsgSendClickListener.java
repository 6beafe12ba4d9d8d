/*
 * Handles the reply button. An empty reply only gets a toast; otherwise it opens a two-button
 * confirm dialog whose first button sends through LeaveMsgConfirmListener and whose second goes to
 * LeaveMsgDialogDismissListener, and both handlers get the dialog so they can close it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 教师或家长回复留言按钮的点击事件
 */
final class LeaveMsgSendClickListener implements View.OnClickListener {

    private LeaveMsgActivity activity;

    LeaveMsgSendClickListener(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A true result from isReplyEmpty blocks sending with a toast. Otherwise a send/cancel
        // confirm dialog opens.
        if (activity.isReplyEmpty()) {
            activity.showToast(activity.getString(R.string.xxt_not_leave_message));
        } else {
            // 创建两按钮对话框
            final ThreeButtonDialog twoButtonDialog = new ThreeButtonDialog(activity, 2,
                    activity.getString(R.string.home_page_alert),
                    activity.getString(R.string.sendConfirmation),
                    new String[] {
                            activity.getString(R.string.xxt_send),
                            activity.getString(R.string.send_canle)
                    });

            // Button 0 and button 1 follow the order of the label array passed in, send first and
            // cancel second, so the listeners must be attached in that order.
            twoButtonDialog.show();

            // [确认]按钮的点击处理事件
            ((Button) twoButtonDialog.buttons.get(0)).setOnClickListener
                    (new LeaveMsgConfirmListener(activity, twoButtonDialog));

            // [取消]按钮的点击处理事件
            ((Button) twoButtonDialog.buttons.get(1)).setOnClickListener
                    (new LeaveMsgDialogDismissListener(activity, twoButtonDialog));
        }
    }
}
