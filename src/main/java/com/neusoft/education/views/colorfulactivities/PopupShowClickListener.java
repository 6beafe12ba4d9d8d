/*
 * Shows ColorGroupOneActivity's search-type popup beneath the chooseText label. Any open popup is
 * dismissed first, then the label's window position is read and the popup appears there, shifted
 * right by 25 and down by 55 pixels.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.Gravity;
import android.view.View;

/*********************************************************************
 * 点击显示下拉菜单事件
 *********************************************************************
 */
final class PopupShowClickListener implements View.OnClickListener
{
    private ColorGroupOneActivity activity;
    
    PopupShowClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.dismissSearchTypePopup();
        int[] location = new int[2];
        activity.chooseText.getLocationInWindow(location);
        // A label at window position (100, 300) puts the popup's corner at (125, 355).
        activity.searchTypePopup.showAtLocation(activity.chooseText, Gravity.NO_GRAVITY, location[0] + 25, location[1] + 55);
    }

}
