/*
 * Finds the tapped tab by identity, selects it, stores its index as schoolTypeIndex and searches
 * again. A view that matches no tab still triggers a search with the old index.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class SchoolQueryTabClickListener implements View.OnClickListener {
	private SchoolQueryActivity activity;

	SchoolQueryTabClickListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		for (int i = 0; i < activity.tabViews.length; i++) {
			if (view == activity.tabViews[i]) {
				activity.selectTab(i);
				activity.schoolTypeIndex = i;
				break;
			}
		}
		
		activity.searchNearby();
	}
}
