/*
 * Back button of the school details screen; it forwards to onBackPressed, so it behaves exactly
 * like the system back key.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class SchoolQueryDetailsBackListener implements View.OnClickListener {
	private SchoolQueryDetailsActivity activity;
	
	SchoolQueryDetailsBackListener(SchoolQueryDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
