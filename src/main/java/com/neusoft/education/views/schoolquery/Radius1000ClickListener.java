/*
 * Sets the radius to 1000 metres and updates its label, closes the popup, then searches again. The
 * search reads searchRadius, so it runs last.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class Radius1000ClickListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	Radius1000ClickListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.searchRadius = 1000;
		activity.nearText.setText("1000米");
		activity.nearPopup.dismiss();
		activity.searchNearby();
	}
}
