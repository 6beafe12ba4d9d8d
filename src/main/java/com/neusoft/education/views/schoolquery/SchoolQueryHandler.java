/*
 * Central message handler of the school search screen. Search tasks, timers and overlays post
 * codes to it, and it updates the list, the map overlay and the dialogs. 1000 shows a new result
 * set on both list and map, 1 shows only the selected item, and 1001 clears the results and
 * reports that nothing was found. 10 starts the first search after a fix, and 11 closes the wait
 * dialog with the text from the message.
 */
package com.neusoft.education.views.schoolquery;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;
import com.neusoft.education.schoolquery.SchoolQueryAdapter;

import java.util.ArrayList;
import java.util.List;

final class SchoolQueryHandler extends Handler {
	private SchoolQueryActivity activity;

	SchoolQueryHandler(SchoolQueryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1000) {
			// When the screen is closing, the results are dropped instead of drawn.
			if (activity.isFinishing() || activity.exiting) {
				if (activity.poiItems != null && activity.schoolAdapter != null) {
					activity.poiItems.clear();
					activity.schoolAdapter.clear();
				}
			} else {
				if (activity.poiOverlay != null) {
					// The old overlay is removed first so that markers from an earlier search do
					// not stay on the map.
					activity.poiOverlay.removeFromMap();
				}

				if (activity.poiItems != null && activity.poiItems.size() > 0) {
					// The new adapter and overlay both wrap poiItems, so list and map show the
					// same items built by the search.
					activity.schoolAdapter = new SchoolQueryAdapter(activity, activity.poiItems);
					activity.poiListView.setAdapter(activity.schoolAdapter);
					Drawable marker = activity.getResources().getDrawable(R.drawable.map_poi_icon);
					activity.poiOverlay = new PoiItemOverlay(activity, marker,
							activity.poiItems);
					activity.poiOverlay.addToMap(activity.mapView);
					// Index 0 matches the overlay's starting selection, so the popup opens over
					// the first result.
					activity.poiOverlay.showPopupWindow(0);

					activity.mapView.invalidate();
				}
			}
		} else if (message.what == 1) {
			List<PoiItem> poiItemList = new ArrayList<PoiItem>();

			poiItemList.add(activity.selectedPoi);

			if (poiItemList.size() > 0) {
				if (activity.poiOverlay != null) {
					activity.poiOverlay.removeFromMap();
				}
				Drawable marker = activity.getResources().getDrawable(R.drawable.map_poi_icon);
				// Built even while the screen is closing, but added to the map only when the
				// screen stays.
				activity.poiOverlay = new PoiItemOverlay(activity, marker,
						poiItemList);

				if (!activity.isFinishing() && !activity.exiting) {
					activity.poiOverlay.addToMap(activity.mapView);
					activity.poiOverlay.showPopupWindow(0);

					activity.mapView.invalidate();
				}
			}
		} else if (message.what == 1001) {
			if (activity.poiOverlay != null) {
				activity.poiOverlay.removeFromMap();
			}
			if (activity.poiItems != null && activity.schoolAdapter != null) {
				activity.poiItems.clear();
				activity.schoolAdapter.notifyDataSetChanged();
			}
			// For example, searchRadius 2000 gives "周边2000米内无" followed by the name of the current
			// type.
			Toast.makeText(activity,
					"周边" + activity.searchRadius + "米内" + 
					"无" + activity.schoolTypeNames[activity.schoolTypeIndex], Toast.LENGTH_LONG).show();
		} else if (message.what == 10) {
			// Closes the wait dialog and stops its time-out, then runs the first nearby search.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			if (activity.timer != null) {
				activity.timer.cancel();
			}
			activity.searchNearby();
		} else if (message.what == 11) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// message.obj must be non-null; LocationTimeoutTask puts a text there.
			Toast.makeText(activity,
					message.obj.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
