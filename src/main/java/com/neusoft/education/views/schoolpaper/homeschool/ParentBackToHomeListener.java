/*
 * Goes from the parent message-writing screen to the home-school home page: it starts
 * HomeSchoolActivity and finishes the writing screen, so Back does not return to it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

/**
 * 返回家校主页的点击事件
 */
final class ParentBackToHomeListener implements View.OnClickListener {

    private ParentWriteMsgActivity activity;

    ParentBackToHomeListener(final ParentWriteMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 跳转到家校首页
        activity.startActivity(new Intent(activity, HomeSchoolActivity.class));
        activity.finish();
    }
}
