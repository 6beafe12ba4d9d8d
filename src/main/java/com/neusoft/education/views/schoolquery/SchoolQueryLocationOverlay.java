/*
 * Receives position updates for the search screen and stores each in AppState as micro-degrees.
 * The first update while isAutoLocate is set centers the map and posts message 10, so the handler
 * closes the wait dialog, stops the timeout and runs the first search; updates are then restarted.
 * Clearing the flag makes this happen once. Later updates recenter only while autoCenter is on,
 * after calling disableAutoCenter.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Context;
import android.location.Location;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.NetworkUtils;

final class SchoolQueryLocationOverlay extends MyLocationOverlay {
	private SchoolQueryActivity activity;

	SchoolQueryLocationOverlay(SchoolQueryActivity activity, Context context, MapView mapView) {
		super(context, mapView);
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		AppState.currentLocation = new GeoPoint((int) (location.getLatitude() * 1000000),
						(int) (location.getLongitude() * 1000000));
		
		if (AppState.isAutoLocate) {
			AppState.isAutoLocate = false;
			activity.mapController.animateTo(AppState.currentLocation);
			AppState.isAutoLocate = false;
			activity.searchHandler.sendEmptyMessage(10);
			
			activity.locationOverlay.disableMyLocation();
			// 判断是否开启了网络或者GPS
			if (NetworkUtils.isNetworkOrGpsEnabled(activity)) {
				activity.locationOverlay.enableMyLocation(); // 重新开启定位
			}
		} else if (AppState.currentLocation != null && activity.autoCenter) {
			SchoolQueryActivity.disableAutoCenter(activity);
			activity.mapController.animateTo(AppState.currentLocation);
			activity.mapView.invalidate();
		}
	}
}
