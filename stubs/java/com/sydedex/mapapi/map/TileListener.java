/*
 * Stand-in for the map SDK's tile listener (com.sydedex.mapapi is an outside map library that no
 * registry serves).
 */
package com.sydedex.mapapi.map;

public interface TileListener {

	void setTileSource(TileSource source);
}
