/*
 * Stand-in for the map SDK's route callbacks (com.sydedex.mapapi is an outside map library that no
 * registry serves): RouteOverlay reports the dragging of its end points here.
 */
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;

public interface RouteMessageHandler {

	void onDragBegin(MapView mapView, RouteOverlay overlay, int wayPointIndex, GeoPoint point);

	void onDrag(MapView mapView, RouteOverlay overlay, int wayPointIndex, GeoPoint point);

	void onDragEnd(MapView mapView, RouteOverlay overlay, int wayPointIndex, GeoPoint point);

	boolean onRouteEvent(MapView mapView, RouteOverlay overlay, int routeIndex, int eventType);
}
