package com.neusoft.education.views.schoolquery;

import android.graphics.Color;
import android.view.View;

final class SchoolQueryTabColorListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryTabColorListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Highlights the tapped subject white on gray, resets the others to black on white, and
		// stores its index as subjectIndex.
		for (int i = 0; i < activity.subjectViews.length; i++) {
			if (view == activity.subjectViews[i]) {
				for (int j = 0; j < activity.subjectViews.length; j++) {
					if (j == i) {
						activity.subjectViews[j].setTextColor(Color.WHITE);
						activity.subjectViews[j].setBackgroundColor(Color.GRAY);
					} else {
						activity.subjectViews[j].setTextColor(Color.BLACK);
						activity.subjectViews[j].setBackgroundColor(Color.WHITE);
					}
				}
				
				activity.subjectIndex = i;
				break;
			}
		}
		
		// Searches again even if no subject matched.
		activity.searchNearby();
	}
}
