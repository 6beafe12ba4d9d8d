/*
 * Click handler that only closes ColorGroupOneActivity's search-type popup through
 * dismissSearchTypePopup, leaving chooseText and the search input unchanged.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

/*********************************************************************
 * 关闭下拉菜单事件
 *********************************************************************
 */
final class RefreshClickListener implements View.OnClickListener
{

    private ColorGroupOneActivity activity;

    RefreshClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.dismissSearchTypePopup();
    }

}
