/*
 * Handles the reporter-name entry of ColorGroupOneActivity's search-type popup. It closes the
 * popup, then writes the color_choose_name label into chooseText, which SearchClickListener later
 * reads back to choose the search filter.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

/*********************************************************************
 * 选择记者姓名事件
 *********************************************************************
 */
final class ChooseNameClickListener implements View.OnClickListener
{

    private ColorGroupOneActivity activity;

    ChooseNameClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.dismissSearchTypePopup();
        activity.chooseText.setText(activity.getResources().getString(R.string.color_choose_name));
    }

}
