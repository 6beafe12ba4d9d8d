/*
 * Handles the report-title entry of the search-type popup in ColorGroupOneActivity. The popup is
 * dismissed and chooseText shows the color_choose_title label, the text SearchClickListener
 * compares when it builds the selectType extra.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

/*********************************************************************
 * 选择报道标题点击事件
 *********************************************************************
 */
final class ChooseTitleClickListener implements View.OnClickListener
{

    private ColorGroupOneActivity activity;

    ChooseTitleClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
       activity.dismissSearchTypePopup();
       activity.chooseText.setText(activity.getResources().getString(R.string.color_choose_title));
    }

}
