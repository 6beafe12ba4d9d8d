/*
 * Stand-in for the map SDK's car or foot route segment (com.sydedex.mapapi is an outside map
 * library that no registry serves): a segment with its road name and directions.
 */
package com.sydedex.mapapi.route;

class DriveWalkSegment extends Segment {

	private String roadName;
	private String actionDescription;
	private String accessorialInfo;

	void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	void setActionDescription(String actionDescription) {
		this.actionDescription = actionDescription;
	}

	void setAccessorialInfo(String accessorialInfo) {
		this.accessorialInfo = accessorialInfo;
	}
}
