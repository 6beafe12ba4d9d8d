/*
 * Opens the teacher drop-down below the clicked view, centred horizontally on the teachers button,
 * and does nothing while the drop-down is missing or already showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.Gravity;
import android.view.View;

/**
 * 家长发送留言选择老师按钮点击事件
 */
final class ParentPopupShowListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;

    ParentPopupShowListener(final ParentWriteMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.teacherPopup != null && !activity.teacherPopup.isShowing()) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // x = left + (buttonWidth - popupWidth) / 2, so 10 + (300 - 200) / 2 = 60; y is the
            // view's bottom edge, its top plus its height.
            activity.teacherPopup.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + (activity.teachersButton.getWidth() -
                    activity.teacherPopup.getWidth()) / 2,
                    location[1] + view.getHeight());
        }
    }
}
