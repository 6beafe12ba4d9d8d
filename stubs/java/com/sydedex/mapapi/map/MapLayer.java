/*
 * Stand-in for the map SDK's map layer base (com.sydedex.mapapi is an outside map library that no
 * registry serves).
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;

public abstract class MapLayer {

	protected abstract void drawLayer(Canvas canvas);

	protected abstract void closeLayer();
}
