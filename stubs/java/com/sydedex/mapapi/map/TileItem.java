/*
 * Stand-in for the map SDK's tile entry (com.sydedex.mapapi is an outside map library that no
 * registry serves): its image index in the tile source (negative: none yet) and screen position.
 */
package com.sydedex.mapapi.map;

import android.graphics.PointF;

public class TileItem {

	public int bitmapIndex = -1;

	public PointF screenPoint;
}
