package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class ThreadStartClickListenerAlt implements View.OnClickListener {
	final ColorGroupOneActivity activity;

	ThreadStartClickListenerAlt(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	/**
	 * Every click starts a new GroupOneLoadThread, which is given this listener.
	 */
	public final void onClick(View arg0) {
		new GroupOneLoadThread(this).start();
	}
}
