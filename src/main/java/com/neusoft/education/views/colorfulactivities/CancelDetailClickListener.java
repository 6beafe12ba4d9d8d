/*
 * Opens ColorDetailActivity from ColorGroupTwoActivity when clicked. It packs the fixed index flag
 * "1" and the activity's current activityId into a Bundle, cancels the activity's loadTask, and
 * then starts the detail screen with those extras.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*********************************************************************
 * 色彩校园中跳转到活动详细画面
 *********************************************************************
 */
final class CancelDetailClickListener implements View.OnClickListener
{
    private ColorGroupTwoActivity activity;

    CancelDetailClickListener(final ColorGroupTwoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        // 设置参数传递给DetailActivity
        Bundle bundle = new Bundle();
        bundle.putString("indexactivity", "1");
        // activityId is read when the click happens, so the detail screen gets whatever value
        // ColorGroupTwoActivity holds at the moment of the tap.
        bundle.putString("activityid", activity.activityId);
        // 关闭之前的线程
        activity.loadTask.cancel(true);
        // 跳转到详细显示画面DetailActivity，并将bundle带过去
        Intent intent = new Intent();
        // loadTask has been cancelled by this point; it must already be set on the activity, or
        // the click stops before this jump.
        intent.setClass(activity, ColorDetailActivity.class);
        // 将bundle带到下一个画面ColorDetailActivity
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
