/*
 * Handles the report-content entry of the search-type popup. It dismisses the popup and sets
 * chooseText to the color_choose_content label, which SearchClickListener reads back to pick
 * selectType.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

/*********************************************************************
 * 选择报道内容事件处理
 *********************************************************************
 */
final class ResetContentClickListener implements View.OnClickListener
{

    private ColorGroupOneActivity activity;

    ResetContentClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.dismissSearchTypePopup();
        activity.chooseText.setText(activity.getResources().getString(R.string.color_choose_content));
    }

}
