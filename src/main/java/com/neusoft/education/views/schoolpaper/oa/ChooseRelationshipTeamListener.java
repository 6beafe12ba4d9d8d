/*
 * Opens ChooseTeamActivity with "whichOA" 1 under request code 1;
 * RelationshipOAActivity.onActivityResult reads the reply only when its action is
 * "chooseTeamBack".
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

final class ChooseRelationshipTeamListener implements View.OnClickListener {
	private RelationshipOAActivity activity;

	ChooseRelationshipTeamListener(RelationshipOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("whichOA", 1);
		intent.setClass(this.activity, ChooseTeamActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
