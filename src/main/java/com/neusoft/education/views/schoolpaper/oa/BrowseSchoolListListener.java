/*
 * Opens the browse list screen for the school send form, passing "whichOA" 0 with request code 1
 * so SchoolOAActivity.onActivityResult receives the people chosen there.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

final class BrowseSchoolListListener implements View.OnClickListener {
	private SchoolOAActivity activity;

	BrowseSchoolListListener(SchoolOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("whichOA", 0);
		intent.setClass(this.activity, BroseListActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
