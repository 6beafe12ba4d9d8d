/*
 * When the radius popup exists and is not already shown, shows it below the radius label, then
 * binds the option handlers.
 */
package com.neusoft.education.views.schoolquery;

import android.view.Display;
import android.view.Gravity;
import android.view.View;

import com.neusoft.education.R;

final class SchoolQueryRadiusButtonListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryRadiusButtonListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if (activity.nearPopup != null && !activity.nearPopup.isShowing()) {
			Display display = activity.getWindowManager().getDefaultDisplay(); // 屏幕分辨率
			// Screens up to 800 pixels tall get a 60 pixel drop and taller ones 120. For example,
			// nearLayout bottom 100 and nearText bottom 40 on an 800 pixel screen give y = 200.
			if (display.getHeight() <= 800) {
				activity.nearPopup.showAtLocation(
						(View) activity.findViewById(R.id.near), Gravity.NO_GRAVITY, // 相对父panel的位置
						activity.nearText.getLeft(), 
						activity.nearLayout.getBottom() + activity.nearText.getBottom() + 60);
			} else {
				activity.nearPopup.showAtLocation(
						(View) activity.findViewById(R.id.near), Gravity.NO_GRAVITY, // 相对父panel的位置
						activity.nearText.getLeft(), 
						activity.nearLayout.getBottom() + activity.nearText.getBottom() + 120);
			}
		}
		// Runs on every tap, including when the popup is already showing.
		SchoolQueryActivity.bindRadiusOptions(activity);
	}
}
