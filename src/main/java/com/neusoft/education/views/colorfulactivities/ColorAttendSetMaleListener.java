/*
 * Writes the localized male label into the sex field and closes the popup that offered the choice.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

final class ColorAttendSetMaleListener implements View.OnClickListener {

    private ColorAttendActivity activity;

    ColorAttendSetMaleListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sexEdit.setText(activity.getString(R.string.male));
        activity.sexPopup.dismiss();
    }
}
