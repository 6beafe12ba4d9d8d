/*
 * Stores a map view, overlay, route index and event type so that clicking a view reports that
 * route event to the message handler. bindView wires this up for each view passed to it.
 */
package com.sydedex.mapapi.route;

import android.view.View;

import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.RouteMessageHandler;
import com.sydedex.mapapi.map.RouteOverlay;

/*package*/ class RouteOverlayBinder {
	int eventType; 
	int routeIndex;
	MapView mapView;
	RouteOverlay overlay;
	RouteMessageHandler messageHandler;
	public RouteOverlayBinder(MapView mapView, RouteMessageHandler messageHandler, RouteOverlay overlay, int routeIndex, int eventType){
		this.mapView = mapView;
		this.messageHandler = messageHandler;
		this.eventType=eventType;
		this.routeIndex=routeIndex;
		this.overlay=overlay;
	}
	
	/**
	 * Replaces any click listener the view already has. Each click passes the values fixed at
	 * construction to onRouteEvent.
	 */
	public void bindView(View view){
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				messageHandler.onRouteEvent(mapView, overlay, routeIndex, eventType);
			}
		});
	}
}
