/*
 * Click listener that asks the route map's controller to animate to the shared current location in
 * AppState. No route state changes.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.education.commons.session.AppState;

final class MyLocationClickListener implements OnClickListener {
	private RouteDemo routeDemo;
	
	MyLocationClickListener(RouteDemo routeDemo) {
		this.routeDemo = routeDemo;
	}
	
	public final void onClick(View arg0) {
		this.routeDemo.mapController.animateTo(AppState.currentLocation);
	}
}
