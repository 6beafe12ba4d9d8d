/*
 * Closes the time-range popup on a touch-down on the watched view.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.MotionEvent;
import android.view.View;

/**
 * 时间段选择弹出对话框触摸监听类
 */
final class PopupTouchDismissListener implements View.OnTouchListener {

    private LeaveMsgActivity activity;

    PopupTouchDismissListener(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.timeConditionPopup != null && activity.timeConditionPopup.isShowing()) {
                activity.timeConditionPopup.dismiss();
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual, for
        // example a click or a scroll, after the popup closes.
        return false;
    }
}
