/*
 * Sends the parent's module page back to the child chooser and finishes it, the same as the back
 * key in ParentChooseModuleActivity.onKeyDown.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.schoolpaper.homeschool.ChooseChildrenActivity;

final class ParentBackClickListener implements View.OnClickListener {

	private ParentChooseModuleActivity activity;

	ParentBackClickListener(ParentChooseModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, ChooseChildrenActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
