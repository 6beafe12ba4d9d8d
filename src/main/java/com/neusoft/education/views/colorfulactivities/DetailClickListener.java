/*
 * Opens ColorDetailActivity for the group-one activity. It closes the search-type popup, cancels
 * the running loadTask, and passes activityid plus indexactivity "0" as extras.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DetailClickListener implements View.OnClickListener {
	private ColorGroupOneActivity activity;

	DetailClickListener(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	public final void onClick(View view) {
		activity.dismissSearchTypePopup();
		Bundle bundle = new Bundle();
		bundle.putString("indexactivity", "0");
		bundle.putString("activityid", activity.activityId);
		// Stops the list load before this screen is left.
		activity.loadTask.cancel(true);
		Intent intent = new Intent();
		intent.setClass(activity, ColorDetailActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
