/*
 * Opens the detail screen for the tapped row of the activity list.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.ActivityItem;

final class ColorMoreGroupItemClickListener implements AdapterView.OnItemClickListener{

    private ColorMoreGroupOneActivity activity;

    ColorMoreGroupItemClickListener(ColorMoreGroupOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // the last row is the "load more" footer while one is attached
        if (position != (activity.listView.getCount()-1) || activity.listView.getFooterViewsCount()<=0)
        {
            // The row is an ActivityItem. Its id goes under "activityid", and "indexactivity" is
            // fixed at "2". With 11 rows and a footer attached, a tap at position 10 never reaches
            // this point.
            ActivityItem activityItem = (ActivityItem) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            bundle.putString("activityid", activityItem.getActivityId());
            bundle.putString("indexactivity", "2");
            Intent intent = new Intent();

            intent.putExtras(bundle);
            intent.setClass(activity, ColorDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
