/*
 * Stand-in for the map SDK's MapActivity (com.sydedex.mapapi is an outside map library that no
 * registry serves): a plain Activity; the stand-in map has one drawing mode.
 */
package com.sydedex.mapapi.map;

import android.app.Activity;

public class MapActivity extends Activity {

	public static final int MAP_MODE_VECTOR = 2;

	public void setMapMode(int mode) {
	}
}
