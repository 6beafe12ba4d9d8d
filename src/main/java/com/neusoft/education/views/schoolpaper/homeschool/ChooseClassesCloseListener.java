/*
 * Closes ChooseClassesActivity on tap by finishing it, without starting another screen or setting
 * a result.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class ChooseClassesCloseListener implements View.OnClickListener {
	private ChooseClassesActivity activity;

	ChooseClassesCloseListener(ChooseClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
