/*
 * Sends the parent's message once the parent confirms. It builds a request from the body text
 * exactly as typed, the parent's mobile number, the current child's student id and the teacher
 * last picked, passes the request to the activity's loadData, closes the dialog and then calls
 * markSending.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.api.SendParentWordRequest;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 家长发送留言确认按钮点击事件
 */
final class ParentSendConfirmListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;
    private final ThreeButtonDialog dialog;

    ParentSendConfirmListener(final ParentWriteMsgActivity activity,
                              final ThreeButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // selectedTeacherId is set by ParentPopupItemClickListener, so the request carries
        // whichever teacher was last picked in the drop-down.
        SendParentWordRequest request = new SendParentWordRequest();

        // 留言内容
        request.setMsg(activity.msgBodyEdit.getText().toString());
        // AppState.currentChild must be set before confirming, or getStudentId throws.
        request.setParentMobile(AppState.parentInfo.parentMobile);
        // 学生id
        request.setStudentId(AppState.currentChild.getStudentId());
        // 老师id
        request.setTeacherId(activity.selectedTeacherId);

        // 家长提交留言请求
        activity.loadData(request, activity.getString(R.string.xxt_send_message));
        // 关闭对话框
        dialog.dismiss();
        activity.markSending();
    }
}
