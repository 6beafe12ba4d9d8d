/*
 * Stand-in for the map SDK's map core (com.sydedex.mapapi is an outside map library that no
 * registry serves): only the layer list that LayerCtrlManager reaches through it.
 */
package com.sydedex.mapapi.map;

public class MapCore {

	public final LayerManager layerManager = new LayerManager();
}
