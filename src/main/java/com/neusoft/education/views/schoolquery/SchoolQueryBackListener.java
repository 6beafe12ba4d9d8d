/*
 * Back button of the school search screen; it forwards to onBackPressed, so it acts like the
 * system back key.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class SchoolQueryBackListener implements View.OnClickListener {
	private SchoolQueryActivity activity;

	SchoolQueryBackListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
	
}
