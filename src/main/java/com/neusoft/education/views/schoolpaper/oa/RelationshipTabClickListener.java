/*
 * Swaps the two tab button backgrounds and loads RelationshipOAActivity as a sub-activity under
 * the tag RelationshipOA.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

/**
 * 关系OA标签选项卡点击
 * 
 */
final class RelationshipTabClickListener implements View.OnClickListener {

    private OAActivity activity;

    RelationshipTabClickListener(OAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.schoolOAButton.setBackgroundResource(R.drawable.un_schooloa_btn);
        activity.relationshipOAButton.setBackgroundResource(R.drawable.relationshipoa_btn);
        Intent intent = new Intent(activity, RelationshipOAActivity.class);
        // The bundle extra that OAActivity was started with is passed on unchanged.
        intent.putExtra("bundle", activity.getIntent().getBundleExtra("bundle"));
        activity.startSubActivity("RelationshipOA", intent);
    }

}
