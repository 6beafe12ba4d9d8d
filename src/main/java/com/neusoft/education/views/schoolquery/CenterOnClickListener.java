/*
 * Recenters the map on the stored location fix when one exists, then restarts updates on
 * myLocationOverlay, leaving them off unless network or GPS is enabled.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.NetworkUtils;

/**
 * 定位按钮点击事件监听类
 * 
 */
final class CenterOnClickListener implements View.OnClickListener {
	private MyLocation location;

	CenterOnClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View view) {
		// With no fix yet (null) the click does nothing.
		if (AppState.currentLocation != null) {
			location.mapController.animateTo(AppState.currentLocation);
			// Disabling before the check means a failed check leaves updates off rather than as
			// they were.
			location.myLocationOverlay.disableMyLocation();
			if (NetworkUtils.isNetworkOrGpsEnabled(location)) {
				location.myLocationOverlay.enableMyLocation();
			}
		}
	}
}
