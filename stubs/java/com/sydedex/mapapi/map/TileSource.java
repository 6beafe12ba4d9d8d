/*
 * Stand-in for the map SDK's tile image source (com.sydedex.mapapi is an outside map library that
 * no registry serves).
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;

public interface TileSource {

	Bitmap getBitmap(int index);

	void release();
}
