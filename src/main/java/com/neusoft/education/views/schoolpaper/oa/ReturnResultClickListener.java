/*
 * Returns the selections made in BroseListActivity to the activity that started it, with result
 * code 2, and closes the screen.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * OA选择老师、班级的确定按钮事件，返回选择的结果
 * 
 */
final class ReturnResultClickListener implements View.OnClickListener {

    private BroseListActivity activity;

    ReturnResultClickListener(BroseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("chooseTeamBack");
        // The caller reads "choicename" to learn which list "choicePerson" holds, and any other
        // tabFlag returns no "choicePerson" extra.
        intent.putExtra("choicename", activity.tabFlag);//1 老师 0 班级
        if (activity.tabFlag == 0) {
            // The cast requires the selected list to be an ArrayList of Parcelable items, as
            // putParcelableArrayListExtra needs.
            intent.putParcelableArrayListExtra("choicePerson", (ArrayList) activity.selectedSchools);
        } else if (activity.tabFlag == 1) {
            intent.putParcelableArrayListExtra("choicePerson", (ArrayList) activity.selectedRelationships);
        } 
        intent.setClass(activity, OAActivity.class);
        // The result code and the choicename and choicePerson extras reach the caller once
        // finish() closes this screen.
        activity.setResult(2, intent);
        activity.finish();
    }

}
