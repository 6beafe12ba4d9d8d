/*
 * Stand-in for the map SDK's tile address pattern (com.sydedex.mapapi is an outside map library
 * that no registry serves); the stand-in map loads no tiles.
 */
package com.sydedex.mapapi.map;

public class UrlFormater {
}
