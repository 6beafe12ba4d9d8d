/*
 * Handles the login page's back button: it opens the page named by LoginActivity.flag and finishes
 * the login page.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;

final class BackClickListener implements View.OnClickListener {
	private LoginActivity activity;

	BackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		// flag 0 opens home and flag 1 opens settings. Any other value only finishes, the same
		// rule as the back key in LoginActivity.onKeyDown.
		if (activity.flag == 0) {
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
		}else if (activity.flag == 1) {
			Intent intent = new Intent(activity,SettingActivity.class);
			activity.startActivity(intent);
		}
		
		activity.finish();
	}

}
