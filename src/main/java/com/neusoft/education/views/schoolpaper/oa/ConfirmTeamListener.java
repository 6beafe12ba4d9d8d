/*
 * Button listener bound to one ChooseTeamActivity; every click runs that activity's team
 * confirmation with no checks of its own.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

final class ConfirmTeamListener implements View.OnClickListener {
	private ChooseTeamActivity activity;

	ConfirmTeamListener(ChooseTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Delegates to ChooseTeamActivity.confirmTeam.
		this.activity.confirmTeam();
	}
}
