/*
 * Opens ChooseTeamActivity for a result when clicked, so the recipients chosen there come back to
 * SchoolOAActivity.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到选择老师，班级界面
 * 
 */
// 选择老师按钮监听器
final class ChooseTeamClickListener implements View.OnClickListener {

    private SchoolOAActivity activity;

    ChooseTeamClickListener(SchoolOAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // whichOA is passed as 0, and request code 1 identifies this launch in the returned
        // result.
        intent.putExtra("whichOA", 0);
        intent.setClass(activity, ChooseTeamActivity.class);
        activity.startActivityForResult(intent, 1);
    }

}
