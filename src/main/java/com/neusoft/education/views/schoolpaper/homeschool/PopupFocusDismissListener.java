/*
 * Closes the time-range popup whenever the watched view's focus changes, whether it gains or loses
 * focus; hasFocus is ignored, and nothing happens if the popup is missing or hidden.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

/**
 * 时间段选择弹出对话框焦点变化监听类
 */
final class PopupFocusDismissListener implements View.OnFocusChangeListener {

    private LeaveMsgActivity activity;

    PopupFocusDismissListener(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (activity.timeConditionPopup != null && activity.timeConditionPopup.isShowing()) {
            activity.timeConditionPopup.dismiss();
        }
    }
}
