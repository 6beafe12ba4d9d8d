/*
 * Recenters the map on the last known fix, then restarts location updates by turning them off and
 * back on, the latter only when network or GPS is enabled. Without a fix the tap does nothing.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.NetworkUtils;

final class SchoolQueryLocateListener implements View.OnClickListener {
	private SchoolQueryActivity activity;
	
	SchoolQueryLocateListener(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if (AppState.currentLocation != null) {
			activity.mapController.animateTo(AppState.currentLocation);
			activity.mapView.invalidate();
			activity.locationOverlay.disableMyLocation();
			// 判断是否开启了网络或者GPS
			if (NetworkUtils.isNetworkOrGpsEnabled(activity)) {
				activity.locationOverlay.enableMyLocation(); // 重新开启定位
			}
		}
	}	
}
