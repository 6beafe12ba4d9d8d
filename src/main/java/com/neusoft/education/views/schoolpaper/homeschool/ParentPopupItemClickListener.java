/*
 * Handles a tap on one entry of the teacher drop-down. The entry view's id serves as its index,
 * both into items for the button label and into activity.teachers for the TeacherVO, so both
 * arrays must share one order.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.vo.schoolpaper.TeacherVO;

/**
 * 家长发送留言选择老师的列表项点击事件
 */
final class ParentPopupItemClickListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;
    // 老师名称列表
    private final String[] items;

    ParentPopupItemClickListener(final ParentWriteMsgActivity activity, final String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // 设置老师按钮
        activity.teachersButton.setText(items[view.getId()]);
        // 所选择的老师
        TeacherVO teacher = (TeacherVO) activity.teachers.get(view.getId());
        // ParentSendConfirmListener later puts this id into the send request.
        activity.selectedTeacherId = teacher.getTeacherId();
        // 关闭下拉选择老师列表框
        if (activity.teacherPopup != null && activity.teacherPopup.isShowing()) {
            activity.teacherPopup.dismiss();
        }
    }
}
