/*
 * Stand-in for the map SDK's item list (com.sydedex.mapapi is an outside map library that no
 * registry serves).
 */
package com.sydedex.mapapi.core;

import java.util.ArrayList;

@SuppressWarnings({ "rawtypes", "serial" })
public class ItemList extends ArrayList {
}
