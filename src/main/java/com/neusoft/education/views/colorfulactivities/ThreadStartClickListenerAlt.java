package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class ThreadStartClickListenerAlt implements View.OnClickListener {
	final ColorGroupOneActivity activity;

	ThreadStartClickListenerAlt(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	/**
	 * Every click closes the popup here on the UI thread and starts a new GroupOneLoadThread.
	 */
	public final void onClick(View arg0) {
		activity.dismissSearchTypePopup();
		new GroupOneLoadThread(this).start();
	}
}
