/*
 * Stand-in for the map SDK's tile helper (com.sydedex.mapapi is an outside map library that no
 * registry serves).
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;

public final class TileUtils {

	private static Bitmap emptyTile;

	private TileUtils() {
	}

	/** A blank 256x256 tile. */
	public static Bitmap getEmptyTileBitmap() {
		if (emptyTile == null) {
			emptyTile = Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565);
		}
		return emptyTile;
	}
}
