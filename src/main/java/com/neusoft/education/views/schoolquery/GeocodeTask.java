/*
 * Runs as a Runnable and builds a geocoder from the map key resource. It stores the
 * reverse-geocode result in the shared geocodeResults field, and only then signals geocodeHandler,
 * which reads that field back. After the lookup, it closes the progress dialog unless an initial
 * route is still pending.
 */
package com.neusoft.education.views.schoolquery;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.geocoder.Geocoder;
import com.neusoft.education.R;

/**
 * Looks up one address for a coordinate and posts it to geocodeHandler as message 3000.
 */
final class GeocodeTask implements Runnable {
	private final double latitude;
	private final double longitude;
	private RouteDemo routeDemo;
	
	GeocodeTask(RouteDemo demo, double latitude, double longitude) {
		this.routeDemo = demo;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public final void run() {
		try {
			// A coordinate of exactly 0.0 on either axis is taken as no fix, so no lookup is made.
			if (!this.routeDemo.isFinishing() && !this.routeDemo.backPressed && this.latitude != 0.0 && this.longitude != 0.0){
				this.routeDemo.geocoder = new Geocoder(this.routeDemo, this.routeDemo.getResources().getString(R.string.maps_api_key));
				
				if (this.routeDemo.geocoder != null) {
					this.routeDemo.geocodeResults = this.routeDemo.geocoder.getFromLocation(this.latitude, this.longitude, 1);
				}
			
				// backPressed is checked again because the network lookup can take long enough for
				// the user to leave.
				if (!this.routeDemo.backPressed && (this.routeDemo.geocodeResults != null && this.routeDemo.geocodeResults.size() > 0)) {
    				this.routeDemo.geocodeHandler.sendMessage(Message.obtain(this.routeDemo.geocodeHandler, 3000));
    			} 
			}		
		} catch (SydeDexException ex) {			
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		}
	
		// While initialRoute is set, the dialog stays open for the route search, and
		// RouteResultHandler dismisses it after drawing a route.
		if (!this.routeDemo.initialRoute) {
			this.routeDemo.dismissProgressDialog();
		}
	}
}
