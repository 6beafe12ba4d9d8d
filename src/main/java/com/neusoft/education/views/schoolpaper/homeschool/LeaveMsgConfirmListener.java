/*
 * Handles the confirm button of the reply dialog. It builds a send request for the current login
 * role, fills the ids from the session and the message from the activity's reply box, and passes
 * the request to the activity's loadData with the sending string. It then dismisses the dialog.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.api.SendParentWordRequest;
import com.neusoft.education.api.SendTeacherWordRequest;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

/**
 * 回复留言对话框确定按钮点击事件
 */
final class LeaveMsgConfirmListener implements View.OnClickListener {

    private LeaveMsgActivity activity;
    /**
     * Kept so this handler can close the same dialog whose button it is attached to.
     */
    private final ThreeButtonDialog dialog;

    LeaveMsgConfirmListener(final LeaveMsgActivity activity,
                            final ThreeButtonDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Sends as teacher when loginRole is 0 and as parent when it is 1. For any other value
     * nothing is sent, but the dialog still closes.
     */
    @Override
    public final void onClick(View view) {
        // Both branches send the reply trimmed of leading and trailing spaces. The teacher request
        // addresses activity.studentId. The parent request takes its student from
        // AppState.currentChild, which must be set or getStudentId throws, and takes its recipient
        // from activity.teacherId.
        if (AppState.loginRole == 0) {
            // 教师发送留言请求
            SendTeacherWordRequest request = new SendTeacherWordRequest();
            // 教师id
            request.setTeacherId(AppState.teacherInfo.teacherId);
            // 学生id
            request.setStudentIds(activity.studentId);
            // 学校code
            request.setXxCode(AppState.teacherInfo.schoolCode);
            // 留言内容
            request.setMsg(activity.replyMsgEdit.getText().toString().trim());
            activity.loadData(request, activity.getString(R.string.xxt_send_message));
        } else if (AppState.loginRole == 1) {
            // 家长发送留言请求
            SendParentWordRequest request = new SendParentWordRequest();
            // 家长手机号
            request.setParentMobile(AppState.parentInfo.parentMobile);
            // 学生id
            request.setStudentId(AppState.currentChild.getStudentId());
            // 老师id
            request.setTeacherId(activity.teacherId);
            // 留言内容
            request.setMsg(activity.replyMsgEdit.getText().toString().trim());
            // 家长提交留言请求
            activity.loadData(request, activity.getString(R.string.xxt_send_message));
        }
        // 关闭对话框
        dialog.dismiss();
    }
}
