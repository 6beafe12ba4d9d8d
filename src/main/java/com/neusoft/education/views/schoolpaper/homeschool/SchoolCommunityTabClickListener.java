/*
 * Switches the home-school screen to the school community tab. It highlights the school button,
 * resets the other two, then passes an intent to the activity's switchTab under a fixed tag.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class SchoolCommunityTabClickListener implements View.OnClickListener {
	private HomeSchoolActivity activity;

	SchoolCommunityTabClickListener(HomeSchoolActivity a) {
		activity = a;
	}
	public final void onClick(View v) {
		activity.schoolCommBtn.setBackgroundResource(R.drawable.schoolcommunity_btn);
		activity.classCommBtn.setBackgroundResource(R.drawable.un_classcommunity_btn);
		activity.notesBtn.setBackgroundResource(activity.unNoteBtnRes);

		Intent intent1 = new Intent(activity, SchoolCommunityActivity.class);
		// whichComm 1 marks the school community. The class tab sends 0 to the same key.
		intent1.putExtra("whichComm", 1);
		activity.switchTab("SchoolCommunityActivity", intent1);

	}
}
