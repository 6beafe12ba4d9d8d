/*
 * Stand-in for the map SDK's route task base (com.sydedex.mapapi is an outside map library that no
 * registry serves): each element child of a route node is one segment (parseSegment; here its
 * "coor" text, "lon,lat,lon,lat..."), and a route with segments keeps the query's mode and ends.
 */
package com.sydedex.mapapi.route;

import java.net.Proxy;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

abstract class RouteTask extends RouteResultParser {

	private final int mode;

	RouteTask(RouteQuery query, Proxy proxy, String key, String version, String channel) {
		super(query, proxy, key, version, channel);
		mode = query.mode;
	}

	protected abstract void parseSegments(Node n, ArrayList segments);

	protected abstract boolean isSupported();

	protected Segment parseSegment(Node s) {
		Segment segment = new Segment();
		NodeList nl = s.getChildNodes();
		for (int j = 0; j < nl.getLength(); j++) {
			if (nl.item(j).getNodeName().equals("coor")) {
				segment.setShapes(parseGeoPoints(getNodeText(nl.item(j)).split(",")));
			}
		}
		return segment;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Route parseRoute(Node routeNode) {
		ArrayList segments = new ArrayList();
		NodeList nl = routeNode.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
				segments.add(parseSegment(nl.item(i)));
			}
		}
		parseSegments(routeNode, segments);
		return segments.isEmpty() ? null : new Route(mode, fromPoint, toPoint, segments);
	}
}
