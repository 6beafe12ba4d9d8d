/*
 * Switches MyPostActivity to the class-posts tab. It swaps the two tab buttons' backgrounds so the
 * class button looks selected, then hands ClassPostActivity to the activity's startTab under the
 * tag "ClassPostActivity".
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

/**
 * 切换到班级帖子选项卡的点击事件
 */
final class ClassPostTabListener implements View.OnClickListener {

    private MyPostActivity activity;

    ClassPostTabListener(final MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 切换帖子选项卡的背景
        activity.schoolButton.setBackgroundResource(R.drawable.un_schoolcommunity_btn);
        activity.classButton.setBackgroundResource(R.drawable.classcommunity_btn);
        activity.startTab("ClassPostActivity", new Intent(activity, ClassPostActivity.class));
    }
}
