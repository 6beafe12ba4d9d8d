/*
 * On click, closes the reporter screen and opens HomeActivity through an explicit intent, using
 * the closing activity as context; no extras are passed.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

final class BackToHomeClickListener implements View.OnClickListener {
	private ColorLittleReporterActivity activity;

	BackToHomeClickListener(ColorLittleReporterActivity colorLittleReporter) {
		this.activity = colorLittleReporter;
	}

	public final void onClick(View v) {
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		activity.startActivity(intent);
	}
}
