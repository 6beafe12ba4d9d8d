/*
 * Switches the post screen to its school tab. The school button gets the selected background and
 * the class button the unselected one. SchoolPostActivity is then passed to startTab, keyed by its
 * simple class name.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class MyPostTabListener implements View.OnClickListener {
	private MyPostActivity activity;

	MyPostTabListener(MyPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.schoolButton.setBackgroundResource(R.drawable.schoolcommunity_btn);
		activity.classButton.setBackgroundResource(R.drawable.un_classcommunity_btn);
		activity.startTab(SchoolPostActivity.class.getSimpleName(),
				new Intent(activity, SchoolPostActivity.class));
	}
}
