/*
 * Runs off the UI thread when the group one start action fires. It stops the list load task, then
 * either checks the user's authority or sends the user to login.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;

import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.views.WieelessCityLoginActivity;

final class ColorGroupOneInitThread extends Thread{

    private ThreadStartClickListener holder;

    ColorGroupOneInitThread(ThreadStartClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        // cancel(true) may interrupt the load task while its request is running.
        holder.activity.loadTask.cancel(true);
        if (AppState.isWirelessLoggedIn)
        {
            holder.activity.authorityRequest = new AuthorityCheckRequest();
            holder.activity.authorityRequest.setUserMobile(AppState.wirelessMobile);
            // The result may be null or a timeout. It is stored in lastResult and handled after
            // what 2 is sent.
            holder.activity.lastResult = ApiClient.execute2(
                    holder.activity.authorityRequest);
            holder.activity.handler.sendEmptyMessage(2);
        }
        else
        {
            // Without a wireless login, the login screen is started from this thread and no
            // message is sent.
            Intent intent = new Intent();
            intent.setClass(holder.activity, WieelessCityLoginActivity.class);
            holder.activity.startActivity(intent);
        }
    }
}
