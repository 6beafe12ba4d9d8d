/*
 * Route task for this mode that reports itself as supported, while its segment-list and route
 * post-processing hooks do nothing, leaving all other work to RouteTask.
 */
package com.sydedex.mapapi.route;

import java.net.Proxy;
import java.util.ArrayList;

import org.w3c.dom.Node;

/*package*/ class BusRouteTask extends RouteTask {

	public BusRouteTask(RouteQuery query, Proxy proxy, String key,
			String version, String channel) {
		super(query, proxy, key, version, channel);
	}

	@Override
	protected void parseSegments(Node n, ArrayList segments) {
	}

	@Override
	protected void processRoutes(ArrayList routs) {
	}

	@Override
	protected boolean isSupported() {
		return true;
	}

}
