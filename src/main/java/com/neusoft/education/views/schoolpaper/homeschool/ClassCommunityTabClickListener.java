/*
 * Switches the home-school screen to the class community tab. It highlights the class button,
 * resets the other two, then passes an intent to the activity's switchTab under a fixed tag.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class ClassCommunityTabClickListener implements View.OnClickListener {
	private HomeSchoolActivity activity;

	ClassCommunityTabClickListener(HomeSchoolActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		activity.schoolCommBtn.setBackgroundResource(R.drawable.un_schoolcommunity_btn);
		activity.classCommBtn.setBackgroundResource(R.drawable.classcommunity_btn);
		activity.notesBtn.setBackgroundResource(activity.unNoteBtnRes);

		Intent intent = new Intent(activity, ClassCommunityActivity.class);
		// whichComm 0 marks the class community. The school tab sends 1 to the same key.
		intent.putExtra("whichComm", 0);
		activity.switchTab("ClassCommunityActivity", intent);
	}
}
