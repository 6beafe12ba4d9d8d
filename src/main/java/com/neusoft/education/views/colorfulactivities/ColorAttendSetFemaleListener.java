/*
 * Writes the localized female label into the sex field and closes the popup that offered the
 * choice.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

final class ColorAttendSetFemaleListener implements View.OnClickListener {

    private ColorAttendActivity activity;

    ColorAttendSetFemaleListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sexEdit.setText(activity.getString(R.string.female));
        activity.sexPopup.dismiss();
    }
}
