/*
 * Keeps the shared position in AppState current while the route screen is open, without moving the
 * map. RouteDemoQueryListener reads this value, and each fix replaces the last.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.neusoft.education.commons.session.AppState;

final class RouteDemoLocationOverlay extends MyLocationOverlay {
	private RouteDemo demo;

	RouteDemoLocationOverlay(RouteDemo demo, Context context, MapView mapView) {
		super(context, mapView);
		this.demo = demo;
	}

	/**
	 * 当位置信息发生改变时触发
	 */
	@Override
	public final void onLocationChanged(Location location) {
		Log.i("arg0.getLatitude()---------------------", location.getLatitude()
				+ "");
		Log.i(" arg0.getLongitude()---------------------", location.getLongitude()
				+ "");
		// Degrees become micro-degrees truncated to int, so 39.9168405 gives 39916840.
		AppState.currentLocation = new GeoPoint(
				(int) (location.getLatitude() * 1000000), (int) (location
						.getLongitude() * 1000000));
	}
}
