/*
 * Moves the flipper to its next child, shows the back and locate buttons, hides the map button and
 * sets listMode to 1; the tapped-entry listener sets the same button state.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.R;

final class SchoolQueryShowMapListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryShowMapListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.viewFlipper.setInAnimation(activity, R.anim.in);
		activity.viewFlipper.setOutAnimation(activity, R.anim.out);
		activity.viewFlipper.showNext();
		activity.changeMapButton.setVisibility(View.GONE);
		activity.backListButton.setVisibility(View.VISIBLE);
		activity.locationButton.setVisibility(View.VISIBLE);
		activity.listMode = 1;
	}
}
