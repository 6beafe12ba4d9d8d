/*
 * Carries a route request's start and end points, mode and optional city, and converts the points'
 * E6 coordinates to degrees through CoordinateUtil.
 */
package com.sydedex.mapapi.route;

import com.sydedex.mapapi.core.CoordinateUtil;

public class RouteQuery {

	public RouteQuery(Route.FromAndTo route, int mode) {
		this.route = route;
		this.mode = mode;
	}
	
	public String city;

	public Route.FromAndTo route;
	
	public int mode;

	/**
	 * Each getter reads route on every call, so route and both of its points must be set before
	 * use.
	 */
	public double getFromLongitude(){
		return CoordinateUtil.fromE6(route.mFrom.getlongLongitudeE6());
	}

	public double getFromLatitude(){
		return CoordinateUtil.fromE6(route.mFrom.getlongLatitudeE6());
	}

	public double getToLongitude(){
		return CoordinateUtil.fromE6(route.mTo.getlongLongitudeE6());
	}


	public double getToLatitude(){
		return CoordinateUtil.fromE6(route.mTo.getlongLatitudeE6());
	}

	public void setCity(String city){
		this.city = city;
	}
}
