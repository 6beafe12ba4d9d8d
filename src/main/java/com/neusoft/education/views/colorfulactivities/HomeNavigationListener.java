/*
 * Home button handler for the bottom bar of ColorBillDetailsActivity. Each click starts
 * HomeActivity with a plain explicit Intent that adds no flags, and this code does not finish the
 * current screen.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

/******************************************************************************
 * 底部导航栏home按钮监听onClick事件
 ******************************************************************************
 */
final class HomeNavigationListener implements View.OnClickListener
{

    private ColorBillDetailsActivity activity;

    /**
     * @param activity ColorBillDetailsActivity
     */
    HomeNavigationListener(final ColorBillDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        // 转到HomeActivity
        activity.startActivity(intent);
    }
}
