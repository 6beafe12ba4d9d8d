/*
 * Stand-in for the map SDK's paged POI search result (com.sydedex.mapapi is an outside map library
 * that no registry serves). The app searches its own backend (SchoolPOIAction) and never runs the
 * SDK's POI search, so only the type and its page reader stand here.
 */
package com.sydedex.mapapi.poisearch;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.core.SydeDexException;

import java.util.List;

public abstract class PoiPagedResult {

	/** Page number from 1. */
	public abstract List<PoiItem> getPage(int page) throws SydeDexException;
}
