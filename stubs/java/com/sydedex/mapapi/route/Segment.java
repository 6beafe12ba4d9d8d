/*
 * Stand-in for the map SDK's route segment (com.sydedex.mapapi is an outside map library that no
 * registry serves): its points and length in metres.
 */
package com.sydedex.mapapi.route;

import com.sydedex.mapapi.core.GeoPoint;

class Segment {

	private GeoPoint[] shapes;
	private int length;

	GeoPoint[] getShapes() {
		return shapes;
	}

	void setShapes(GeoPoint[] shapes) {
		this.shapes = shapes;
	}

	void setLength(int length) {
		this.length = length;
	}
}
