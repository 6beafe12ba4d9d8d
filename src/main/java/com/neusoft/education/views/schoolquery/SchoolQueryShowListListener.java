/*
 * Moves the flipper to its next child, shows the map button again, hides the back and locate
 * buttons and sets listMode to 0, reversing the map-mode button state.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.R;

final class SchoolQueryShowListListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryShowListListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.viewFlipper.setInAnimation(activity, R.anim.in);
		activity.viewFlipper.setOutAnimation(activity, R.anim.out);
		activity.viewFlipper.showNext();
		activity.changeMapButton.setVisibility(View.VISIBLE);
		activity.backListButton.setVisibility(View.GONE);
		activity.locationButton.setVisibility(View.GONE);
		activity.listMode = 0;
	}
}
