/*
 * Switches the home-school screen to the leave-message tab. It resets both community buttons,
 * highlights the notes button, then swaps content through switchTab.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class LeaveMsgTabClickListener implements View.OnClickListener {
	private HomeSchoolActivity activity;

	LeaveMsgTabClickListener(HomeSchoolActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		activity.schoolCommBtn.setBackgroundResource(R.drawable.un_schoolcommunity_btn);
		activity.classCommBtn.setBackgroundResource(R.drawable.un_classcommunity_btn);
		// The notes highlight comes from the activity's noteBtnRes rather than a fixed drawable.
		// The community tabs set unNoteBtnRes on this button instead.
		activity.notesBtn.setBackgroundResource(activity.noteBtnRes);

		Intent intent3 = new Intent(activity, LeaveMsgTabActivity.class);
		activity.switchTab("LeaveMsgTabActivity", intent3);
	}
}
