/*
 * Handles messages posted to the route screen's geocodeHandler. Message 3000 shows the address
 * that GeocodeTask stored in geocodeResults. Messages 1 and 1001 come from RouteCalculateTask
 * after a search found no route: 1 retries by car and 1001 gives up. It reads and writes the
 * RouteDemo fields that those tasks share.
 */
package com.neusoft.education.views.schoolquery;

import android.location.Address;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;

import java.util.List;

final class GeocodeResultHandler extends Handler {
	private RouteDemo routeDemo;
	
	GeocodeResultHandler(RouteDemo demo) {
		this.routeDemo = demo;
	}
	
	@Override 
	public final void handleMessage(Message msg) {
		if (msg.what == 3000){
			for (Address currentAddress : (List<Address>) this.routeDemo.geocodeResults) {
				// Builds the label by joining the admin area, the optional locality and
				// sublocality, and the feature name, with no separator. Each address overwrites
				// the text, so only the last one stays shown.
				String addressKeys = currentAddress.getAdminArea();
                
                if (currentAddress.getLocality() != null) {
                	addressKeys += currentAddress.getLocality();
                }
				
	            if (currentAddress.getSubLocality() != null) {
	            	addressKeys += currentAddress.getSubLocality();
	            }            
	                        
	            addressKeys += currentAddress.getFeatureName();
	            this.routeDemo.currentLocationView.setText(addressKeys);
			}
		} else if (msg.what == 1001)	{
			// Neither bus nor car found a route: the search stops and the next one starts by bus.
			this.routeDemo.routeMode = 0;
			this.routeDemo.dismissProgressDialog();
			Toast.makeText(this.routeDemo, routeDemo.getResources().getString(R.string.search_route_fail), Toast.LENGTH_LONG).show();	
		} else if (msg.what == 1) {
			// Mode 10 is the car mode, and RouteResultHandler paints it with the car line paint.
			// The same endPoint is then searched again from the current fix.
			this.routeDemo.routeMode = 10;
			this.routeDemo.startRouteSearch(AppState.currentLocation, this.routeDemo.endPoint);
			this.routeDemo.searchButton.setEnabled(true);
		}
	}
}
