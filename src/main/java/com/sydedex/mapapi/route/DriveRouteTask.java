/*
 * Turns a driving-route segment node into a DriveWalkSegment by reading the road name, length,
 * action text, extra info and shape coordinates from its child elements. The action text has
 * direction and drive characters removed first. The segment-list and route post-processing hooks
 * do nothing, and isSupported returns true.
 */
package com.sydedex.mapapi.route;

import java.net.Proxy;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*package*/ class DriveRouteTask extends RouteTask {
	private String DRIVE_ROUTE_WORD = "行驶";

	public DriveRouteTask(RouteQuery query, Proxy proxy, String key,
			String version, String channel) {
		super(query, proxy, key, version, channel);
	}

	/**
	 * Only strings ending in DRIVE_ROUTE_WORD are changed. In those, every occurrence of the three
	 * listed characters is dropped wherever it appears, and the other characters keep their order.
	 * Null and all other strings are returned unchanged.
	 */
	private String stripDriveWords(String value) {
		if(value != null && value.endsWith(DRIVE_ROUTE_WORD)) {
			StringBuffer buffer = new StringBuffer();
			char content[] = value.toCharArray();
			for(int i=0; i<content.length; i++) {
				if(!"向".equals(""+content[i]) && !"行".equals(""+content[i]) && !"驶".equals(""+content[i])) {
					buffer.append(content[i]);
				}
			}
			return buffer.toString();
		}
		return value;
	}
	
	@Override
	protected Segment parseSegment(Node s) {
		NodeList nl = s.getChildNodes();
		DriveWalkSegment walkrp = new DriveWalkSegment();
		for (int j = 0; j < nl.getLength(); j++) {
			s = nl.item(j);
			String nodeName = s.getNodeName();
			if (nodeName.equals("roadName")) {
				walkrp.setRoadName(getNodeText(s));
			} else if (nodeName.equals("roadLength")) {
				walkrp.setLength(Integer.parseInt(getNodeText(s)));
			} else if (nodeName.equals("action")) {
				walkrp.setActionDescription(stripDriveWords(getNodeText(s)));
			} else if (nodeName.equals("accessorialInfo")) {
				walkrp.setAccessorialInfo(getNodeText(s));
			} else if (nodeName.equals("coor")) {
				// The coor text is a comma-separated run of longitude,latitude pairs, which
				// parseGeoPoints reads two at a time.
				walkrp.setShapes(parseGeoPoints(getNodeText(s).split(",")));
			}
		}
		return walkrp;
	}
	
	@Override
	protected boolean isSupported() {
		return true;
	}

	@Override
	protected void parseSegments(Node n, ArrayList segments) {
	}

	@Override
	protected void processRoutes(ArrayList routs) {
	}

}
