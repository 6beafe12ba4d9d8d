/*
 * Sets the radius to 500 metres and updates its label, closes the popup, then searches again. The
 * search reads searchRadius, so it runs last.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class Radius500ClickListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	Radius500ClickListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.searchRadius = 500;
		activity.nearText.setText("500米");
		activity.nearPopup.dismiss();
		activity.searchNearby();
	}
}
