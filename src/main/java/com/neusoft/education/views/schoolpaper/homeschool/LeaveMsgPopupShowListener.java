/*
 * Opens the time-range popup below the clicked view, centred horizontally on the time condition
 * button, and only when the popup exists and is not already showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.Gravity;
import android.view.View;

/**
 * 选择留言时间按钮点击事件
 */
final class LeaveMsgPopupShowListener implements View.OnClickListener {

    private LeaveMsgActivity activity;

    LeaveMsgPopupShowListener(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.timeConditionPopup != null && !activity.timeConditionPopup.isShowing()) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // x = left + (buttonWidth - popupWidth) / 2. For example, left 20, button 200 and
            // popup 120 give 20 + 40 = 60, while a popup wider than the button gets a negative
            // offset and moves left.
            activity.timeConditionPopup.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + (activity.timeConditionButton.getWidth() -
                    activity.timeConditionPopup.getWidth()) / 2,
                    location[1] + view.getHeight());
        }
    }
}
