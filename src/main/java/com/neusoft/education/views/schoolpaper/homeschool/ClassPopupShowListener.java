/*
 * Opens the class drop-down popup just below the clicked view, left-aligned with it, and does
 * nothing while the popup is missing or already showing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.Gravity;
import android.view.View;

/**
 * 班级圈下拉列表的点击事件
 */
final class ClassPopupShowListener implements View.OnClickListener {

    private ClassCommunityActivity activity;

    ClassPopupShowListener(final ClassCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            // getLocationInWindow fills [x, y] of the view's top-left corner, so y 100 plus height
            // 48 places the popup's top at 148, the view's bottom edge.
            int[] array = new int[2];
            view.getLocationInWindow(array);
            activity.popupWindow.showAtLocation(view,
                    Gravity.NO_GRAVITY, array[0], array[1] + view.getHeight());
        }
    }
}
