/*
 * Closes ColorLittleReporterActivity on click, returning to the screen below it in the back stack.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private ColorLittleReporterActivity activity;

	FinishClickListener(ColorLittleReporterActivity colorLittleReporter) {
		this.activity = colorLittleReporter;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
