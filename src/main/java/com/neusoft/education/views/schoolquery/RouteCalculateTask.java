package com.neusoft.education.views.schoolquery;

import android.os.Message;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Route.FromAndTo;

/**
 * Computes a route between two points off the main thread and reports through two handlers.
 */
final class RouteCalculateTask implements Runnable {
	private final GeoPoint fromPoint;
	private final GeoPoint toPoint;
	private RouteDemo routeDemo;
	
	RouteCalculateTask(RouteDemo demo, GeoPoint fromPoint, GeoPoint toPoint) {
		this.routeDemo = demo;
		this.fromPoint = fromPoint;
		this.toPoint = toPoint;
	}
	
	public final void run() {	
	    try {
	    	if (!this.routeDemo.isFinishing() && !this.routeDemo.backPressed) {
	    		this.routeDemo.fromAndTo = new FromAndTo(this.fromPoint, this.toPoint);
	    		this.routeDemo.routeResults = null;
	    		
	    		// A missing start point, or one with zero latitude or longitude, counts as unset, so no
	    		// route is requested.
	    		if (!this.routeDemo.isFinishing() && !this.routeDemo.backPressed && this.routeDemo.fromAndTo.mFrom != null && this.routeDemo.fromAndTo.mFrom.getLatitudeE6() != 0 && this.routeDemo.fromAndTo.mFrom.getLongitudeE6() != 0) {
	    			this.routeDemo.routeResults = Route.calculateRoute(this.routeDemo, this.routeDemo.fromAndTo, this.routeDemo.routeMode);
	    		}
	    	}
	    	
    		// Success posts 2002 to resultHandler (which sets routeMode back to 0). Any other
    		// outcome posts 1 (retry by car) after a bus search, else 1001 (failure), unless the
    		// activity is finishing.
    		if (!this.routeDemo.isFinishing() && this.routeDemo.routeResults != null && this.routeDemo.routeResults.size() > 0 && !this.routeDemo.backPressed) {
    			this.routeDemo.resultHandler.sendMessage(Message.obtain(this.routeDemo.resultHandler, 2002));
			} else if (!this.routeDemo.isFinishing()) {
				this.routeDemo.geocodeHandler.sendEmptyMessage(this.routeDemo.routeMode == 0 ? 1 : 1001);
			}
		} catch (SydeDexException | NumberFormatException ex) {
			ex.printStackTrace();
			this.routeDemo.geocodeHandler.sendEmptyMessage(this.routeDemo.routeMode == 0 ? 1 : 1001);			
		}
	}
}
