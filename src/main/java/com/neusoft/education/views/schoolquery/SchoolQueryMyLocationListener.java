/*
 * Opens the MyLocation screen. FLAG_ACTIVITY_CLEAR_TOP means that if MyLocation is already in the
 * task, the activities above it are closed first instead of piling up.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Intent;
import android.view.View;

final class SchoolQueryMyLocationListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryMyLocationListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, MyLocation.class);
		activity.startActivity(intent);
	}
}
