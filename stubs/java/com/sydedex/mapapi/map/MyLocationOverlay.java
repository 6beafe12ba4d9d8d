/*
 * Stand-in for the map SDK's MyLocationOverlay (com.sydedex.mapapi is an outside map library that
 * no registry serves): while enabled it listens to Android's LocationManager (GPS and network
 * providers), hands each fix to onLocationChanged and draws the last fix as a dot.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.sydedex.mapapi.core.GeoPoint;

public class MyLocationOverlay extends Overlay {

	private final LocationManager manager;
	private final MapView mapView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Location fix;
	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
			fix = location;
			MyLocationOverlay.this.onLocationChanged(location);
			mapView.invalidate();
		}
	};

	public MyLocationOverlay(Context context, MapView mapView) {
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
		paint.setColor(Color.BLUE);
	}

	public boolean enableMyLocation() {
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				manager.requestLocationUpdates(provider, 0L, 0f, listener);
			} catch (IllegalArgumentException e) {
				// the device lacks this provider
			}
		}
		return true;
	}

	public void disableMyLocation() {
		manager.removeUpdates(listener);
	}

	public void onLocationChanged(Location location) {
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (fix != null) {
			Point p = mapView.toPixels(new GeoPoint((long) (fix.getLatitude() * 1E6), (long) (fix.getLongitude() * 1E6)));
			canvas.drawCircle(p.x, p.y, 8, paint);
		}
	}
}
