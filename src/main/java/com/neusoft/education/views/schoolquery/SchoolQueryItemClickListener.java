/*
 * Shows the tapped list entry on the map. The flipper moves on, the entry becomes selectedPoi,
 * message 1 makes the handler draw only that item, and the buttons switch to map mode with
 * listMode 1.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;
import android.widget.AdapterView;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;

final class SchoolQueryItemClickListener implements AdapterView.OnItemClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryItemClickListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.viewFlipper.setInAnimation(activity, R.anim.in);
		activity.viewFlipper.setOutAnimation(activity, R.anim.out);
		activity.viewFlipper.showNext();
		// Set before the message is sent, because the handler reads selectedPoi when it runs.
		activity.selectedPoi = (PoiItem) activity.poiItems.get(position);
		activity.searchHandler.sendEmptyMessage(1);
		activity.changeMapButton.setVisibility(View.GONE);
		activity.backListButton.setVisibility(View.VISIBLE);
		activity.locationButton.setVisibility(View.VISIBLE);
		activity.listMode = 1;
	}
}
