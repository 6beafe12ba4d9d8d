/*
 * Closes the search-type popup, then starts a ColorGroupOneInitThread that receives this listener
 * and reaches the activity through its field.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class ThreadStartClickListener implements View.OnClickListener {
	final ColorGroupOneActivity activity;

	ThreadStartClickListener(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	public final void onClick(View view) {
		activity.dismissSearchTypePopup();
		new ColorGroupOneInitThread(this).start();
	}
}
