/*
 * Base parser for route responses. parseResponse walks the top-level response nodes and hands each
 * child of a busList element to the subclass's parseRoute. It labels each returned route with the
 * start and end place names, then passes the list to processRoutes. Subclasses implement those two
 * hooks and can use parseGeoPoints for coordinate text. The query's endpoints are copied into
 * protected fields at construction.
 */
package com.sydedex.mapapi.route;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.core.ProtocolHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class RouteResultParser extends ProtocolHandler{
	
	protected String startPlaceName = "起点";
	protected String endPlaceName = "终点";
	protected GeoPoint fromPoint;
	protected GeoPoint toPoint;
	
	public RouteResultParser(RouteQuery query, Proxy proxy, String key, String version, String channel) {
		super(query, proxy, key, version, channel);
		this.fromPoint = query.route.mFrom;
		this.toPoint = query.route.mTo;
	}

	protected abstract Route parseRoute(Node routeNode);

	protected abstract void processRoutes(ArrayList routes);

	// The input holds longitude/latitude pairs in degrees.
	protected GeoPoint[] parseGeoPoints(String[] points) {
		// Reads the input as pairs, so it expects an even length. For example, {"116.5","39.5"}
		// yields one point.
		int pointCount = points.length / 2 ;
		String sLon;
		String sLat;
		GeoPoint[] geoPoints = new GeoPoint[pointCount];
		int index = 0;
		for (int i = 0 , len=points.length ; i < len ; i += 2) {
			sLon = points[i];
			sLat = points[i + 1];
			// Degrees are scaled by 1E6 and truncated toward zero, so 39.5 becomes 39500000.
			// GeoPoint takes latitude first, which reverses the input order.
			long lat = (long) (1E6 * Double.parseDouble(sLat));
			long lon = (long) (1E6 * Double.parseDouble(sLon));
			geoPoints[index++] = new GeoPoint(lat, lon);
		}
		return geoPoints;
	}
	
	@Override
	protected ArrayList parseResponse(InputStream stream) throws SydeDexException {
		NodeList nl = getResponseNodes(stream);
		ArrayList routes = new ArrayList();
		int routesCount = nl.getLength();
		for (int routeIndex = 0; routeIndex < routesCount; routeIndex++) {
			Node nodeRoute = nl.item(routeIndex);
			String nodeName = nodeRoute.getNodeName();
			if (nodeName.equals("count")) {
				// count
				Integer.parseInt(getNodeText(nodeRoute));
			} else if (nodeName.equals("busList")) {
				// 线路列表
				NodeList nl2 = nodeRoute.getChildNodes();
				for (int i2 = 0; i2 < nl2.getLength(); i2++) {
					Node bus = nl2.item(i2);
					// A route whose parsing throws is skipped silently, and a null route is
					// skipped as well, so one bad entry does not stop the rest.
					try {
						Route route = parseRoute(bus);
						if (route != null) {
							route.setStartPlace(startPlaceName);
							route.setTargetPlace(endPlaceName);
							routes.add(route);
						}
					} catch (Exception e) {
					}
				}
			}
		}

		// With no routes, the stream is closed, any close error is ignored, and a SydeDexException
		// is thrown, so callers never get an empty list.
		if (routes.size() == 0) {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
			throw new SydeDexException("IO 操作异常 - IOException");
		}
		// processRoutes sees the labelled list before the stream is closed. A close failure here
		// still raises SydeDexException, even after routes were parsed.
		processRoutes(routes);
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				throw new SydeDexException("IO 操作异常 - IOException");
			}
		}
		return routes;
	}

}
