/*
 * Handles the join tap on the group two screen and opens either the join form for the current
 * activity or the login screen.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.WieelessCityLoginActivity;

final class ColorGroupTwoJoinListener implements View.OnClickListener{

    private ColorGroupTwoActivity activity;

    ColorGroupTwoJoinListener(ColorGroupTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The pending list load is cancelled first, whichever screen opens next.
        activity.loadTask.cancel(true);
        // When isWirelessLoggedIn is true it opens the join screen with sessionId under "activityId".
        // Otherwise it opens the login screen.
        if(AppState.isWirelessLoggedIn)
        {
            // The bundle carries activity.activityId under the key "activityId".
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activity.activityId);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, ColorThreeLoveJoinActivity.class);
            activity.startActivity(intent);
        }
    	else
    	{
            Intent intent = new Intent();
            intent.setClass(activity, WieelessCityLoginActivity.class);
            activity.startActivity(intent);
    	}
    }
}
