/*
 * Handles the back tap on the attend screen, either going to the home screen or closing the
 * current one, depending on the screen's flag.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

final class ColorAttendBackListener implements View.OnClickListener{

    private ColorAttendActivity activity;

    ColorAttendBackListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // A null or any other flag closes the screen. "home" starts HomeActivity and leaves this
        // screen open beneath it.
        if ("home".equals(activity.flag))
        {
            Intent intent = new Intent();
            intent.setClass(activity, HomeActivity.class);
            activity.startActivity(intent);
        }
        else
        {
            activity.finish();
        }
    }
}
