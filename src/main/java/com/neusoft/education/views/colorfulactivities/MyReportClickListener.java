/*
 * Handles the group-one screen's my-reports entry. It reads only global AppState, not the
 * activity's own fields, and uses the activity just as context for the intent and the toast.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;

final class MyReportClickListener implements View.OnClickListener {
	private ColorGroupOneActivity activity;

	MyReportClickListener(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	public final void onClick(View arg0) {
		// My reports opens only when AppState.isWirelessLoggedIn is true, with AppState.wirelessMobile passed
		// as "usermobile". Otherwise a login prompt is shown.
		if (AppState.isWirelessLoggedIn) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The mobile number is passed as stored; if it is null, the extra is stored as null.
			bundle.putString("usermobile", AppState.wirelessMobile);
			intent.setClass(activity, ColorMyReportActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			ColorGroupOneActivity.showToast(activity, activity.getResources()
					.getString(R.string.please_login_city));
		}

	}
}
