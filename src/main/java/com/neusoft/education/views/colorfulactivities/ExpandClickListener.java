/*
 * Toggles the reporter declaration text between three lines and effectively unlimited lines. The
 * parity of declarationClicks picks the state, and the arrow icon is swapped to match.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;

final class ExpandClickListener implements View.OnClickListener {
	private ColorLittleReporterActivity activity;

	ExpandClickListener(ColorLittleReporterActivity colorLittleReporter) {
		this.activity = colorLittleReporter;
	}

	public final void onClick(View v) {
		activity.declarationClicks += 1;
		// Even counts expand. Starting from 0, the first click gives 1 and collapses to 3 lines;
		// the second gives 2 and expands.
		if (activity.declarationClicks % 2 == 0) {
			activity.contentView.setMaxLines(10000);
			activity.declarationButton.setImageResource(R.drawable.ani_two_detail_up);
		} else {
			activity.contentView.setMaxLines(3);
			activity.declarationButton.setImageResource(R.drawable.ani_two_detail_down);
		}
	}
}
