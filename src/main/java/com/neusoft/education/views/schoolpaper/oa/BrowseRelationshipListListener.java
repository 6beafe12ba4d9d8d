/*
 * Opens the browse list screen for the relationship send form, passing "whichOA" 1 with request
 * code 1 so the people chosen there return to RelationshipOAActivity.onActivityResult.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

final class BrowseRelationshipListListener implements View.OnClickListener {
	private RelationshipOAActivity activity;

	BrowseRelationshipListListener(RelationshipOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("whichOA", 1);
		intent.setClass(this.activity, BroseListActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
