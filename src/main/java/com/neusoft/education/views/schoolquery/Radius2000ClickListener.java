/*
 * Sets the radius to 2000 metres and updates its label, closes the popup, then searches again. The
 * search reads searchRadius, so it runs last.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class Radius2000ClickListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	Radius2000ClickListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.searchRadius = 2000;
		activity.nearText.setText("2000米");
		activity.nearPopup.dismiss();
		activity.searchNearby();
	}
}
