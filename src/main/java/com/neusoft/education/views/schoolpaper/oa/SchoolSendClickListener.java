/*
 * Validates a school OA message before sending: it needs at least one entry in selectedMobiles and
 * non-empty text in contentsEditText, otherwise a tip is shown and nothing else happens. When both
 * hold, a confirmation dialog opens with ConfirmSendListener on its first button, which calls
 * SchoolOAActivity.sendMessage, and CancelDialogListener on its second, which only dismisses the
 * dialog.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.util.List;

/**
 * 校园OA消息发送按钮点击事件
 * 
 */
// 校园OA发送按钮事件监听器
final class SchoolSendClickListener implements View.OnClickListener {

    private SchoolOAActivity activity;

    SchoolSendClickListener(SchoolOAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Recipients are checked before the text, so with neither set only the recipient tip
        // appears.
        if (activity.selectedMobiles == null || activity.selectedMobiles.size() == 0) {
            SchoolOAActivity.showTips(activity, activity.getString(R.string.xxt_get_addressee_people));
            return;
        }
        // 判断发送的消息是否为空
        String contents = activity.contentsEditText.getText().toString();
        if (TextUtils.isEmpty(contents)) {
            SchoolOAActivity.showTips(activity, activity.getString(R.string.xxt_input_message));
            return;
        } else {
            // 弹出发送框
            ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(activity, 2, null,
                    activity.getString(R.string.addConfirmation), new String[] {
                            activity.getString(R.string.send_sure), activity.getString(R.string.send_canle) });
            threeButtonDialog.show();
            // The buttons are fetched after show() and wired here; the dialog's buttons have no
            // listeners of their own until these two calls run.
            Button firstButton = (Button) threeButtonDialog.buttons.get(0);
            Button secondButton = (Button) threeButtonDialog.buttons.get(1);
            // The confirm listener keeps this list object, so reassigning selectedMobiles later does
            // not change who it sends to.
            final List selectedPersons = activity.selectedMobiles;
            // 确认发送按钮事件监听器
            firstButton.setOnClickListener(new ConfirmSendListener(activity, threeButtonDialog, selectedPersons));
            // 取消发送按钮事件监听器
            secondButton.setOnClickListener(new CancelDialogListener(activity, threeButtonDialog));
        }
    }

}
