/*
 * Stand-in for the map SDK's Route (com.sydedex.mapapi is an outside map library that no registry
 * serves): calculateRoute hands the query on to the route tasks (BusRouteTask for mode 0, else
 * DriveRouteTask), which post it and parse the XML answer; a route is their segments' points
 * between the query's start and end.
 */
package com.sydedex.mapapi.route;

import android.content.Context;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Route {

	private final int mode;
	private final GeoPoint startPos;
	private final GeoPoint targetPos;
	private final List<Segment> segments;
	private String startPlace;
	private String targetPlace;

	Route(int mode, GeoPoint startPos, GeoPoint targetPos, List<Segment> segments) {
		this.mode = mode;
		this.startPos = startPos;
		this.targetPos = targetPos;
		this.segments = segments;
	}

	/** Mode 0 bus, 10 car, any other foot. */
	@SuppressWarnings("unchecked")
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode)
			throws SydeDexException {
		RouteQuery query = new RouteQuery(fromAndTo, mode);
		RouteTask task = mode == 0 ? new BusRouteTask(query, null, null, null, null)
				: new DriveRouteTask(query, null, null, null, null);
		return (List<Route>) task.getData();
	}

	public int getMode() {
		return mode;
	}

	public GeoPoint getStartPos() {
		return startPos;
	}

	public GeoPoint getTargetPos() {
		return targetPos;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public String getTargetPlace() {
		return targetPlace;
	}

	public void setTargetPlace(String targetPlace) {
		this.targetPlace = targetPlace;
	}

	/** Every point of every segment, in order. */
	public List<GeoPoint> getPoints() {
		List<GeoPoint> points = new ArrayList<GeoPoint>();
		for (Segment segment : segments) {
			if (segment.getShapes() != null) {
				Collections.addAll(points, segment.getShapes());
			}
		}
		return points;
	}

	/** The two ends of a route query. */
	public static class FromAndTo {

		public GeoPoint mFrom;
		public GeoPoint mTo;

		public FromAndTo(GeoPoint from, GeoPoint to) {
			mFrom = from;
			mTo = to;
		}
	}
}
