/*
 * Stand-in for the map SDK's MapController (com.sydedex.mapapi is an outside map library that no
 * registry serves): moves and zooms its MapView at once.
 */
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.moveTo(point, mapView.zoom);
	}

	public void animateTo(GeoPoint point) {
		mapView.moveTo(point, mapView.zoom);
	}

	public void setZoom(int zoom) {
		mapView.moveTo(mapView.center, zoom);
	}
}
