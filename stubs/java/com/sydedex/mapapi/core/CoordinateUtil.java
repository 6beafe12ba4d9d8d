/*
 * Stand-in for the map SDK's coordinate helper (com.sydedex.mapapi is an outside map library that
 * no registry serves).
 */
package com.sydedex.mapapi.core;

public final class CoordinateUtil {

	private CoordinateUtil() {
	}

	/** Micro-degrees to degrees. */
	public static double fromE6(long e6) {
		return e6 / 1E6;
	}
}
