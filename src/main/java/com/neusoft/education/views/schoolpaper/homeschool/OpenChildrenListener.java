/*
 * Sends the user from the message screen back to choosing a child: it starts
 * ChooseChildrenActivity and finishes this activity, which leaves the back stack.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到选择孩子页面的点击事件
 */
final class OpenChildrenListener implements View.OnClickListener {

    private LeaveMsgActivity activity;

    OpenChildrenListener(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ChooseChildrenActivity.class));
        activity.finish();
    }
}
