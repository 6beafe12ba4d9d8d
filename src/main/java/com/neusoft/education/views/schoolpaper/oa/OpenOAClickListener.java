/*
 * Starts OAActivity when clicked, passing ChooseTeamActivity's current tabFlag under the
 * choicename extra.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到OA界面
 * 
 */
final class OpenOAClickListener implements View.OnClickListener {

    private ChooseTeamActivity activity;

    OpenOAClickListener(ChooseTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("choicename", activity.tabFlag);
        intent.setClass(activity, OAActivity.class);
        activity.startActivity(intent);
    }

}
