/*
 * Closes the student-choosing screen when its close control is clicked, without setting a result
 * or passing any selection back.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

/**
 * 关闭选择学生页面的点击事件
 */
final class ChooseStudentsCloseListener implements View.OnClickListener {

    private ChooseStudentsActivity activity;

    ChooseStudentsCloseListener(final ChooseStudentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
