/*
 * Map location overlay that lets the base class handle each fix, then stores it in the shared
 * AppState.currentLocation as a GeoPoint in millionths of a degree, which CenterOnClickListener
 * and PoiSearchThread read.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Context;
import android.location.Location;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.neusoft.education.commons.session.AppState;

/**
 * 定位监听类
 */
final class LocationUpdateOverlay extends MyLocationOverlay {
	private MyLocation location;

	LocationUpdateOverlay(MyLocation location, Context context, MapView mapView) {
		super(context, mapView);
		this.location = location;
	}

	@Override
	public void onLocationChanged(Location loc) {
		super.onLocationChanged(loc);
		// Multiplying by 1E6 and casting truncates toward zero: latitude 39.9123456 becomes
		// 39912345.
		AppState.currentLocation = new GeoPoint((int) (loc.getLatitude() * 1E6),
				(int) (loc.getLongitude() * 1E6));
	}
}
