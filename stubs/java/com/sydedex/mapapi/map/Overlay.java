/*
 * Stand-in for the map SDK's Overlay (com.sydedex.mapapi is an outside map library that no
 * registry serves): something drawn on a MapView that may take taps.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/** A touch offered before the map pans; true keeps it. */
	boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}
}
