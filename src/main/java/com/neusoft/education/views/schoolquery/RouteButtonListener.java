/*
 * On click, starts a route search from the shared current location to endPoint. It first shows
 * progress and disables the search button, so taps cannot stack searches until a result handler
 * re-enables the button.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;

final class RouteButtonListener implements OnClickListener {
	private RouteDemo routeDemo;
	
	RouteButtonListener(RouteDemo routeDemo) {
		this.routeDemo = routeDemo;
	}
	
	public final void onClick(View arg0) {
		this.routeDemo.showProgressDialog(this.routeDemo.getResources().getString(R.string.school_query_route));
		this.routeDemo.searchButton.setEnabled(false);
		this.routeDemo.startRouteSearch(AppState.currentLocation, this.routeDemo.endPoint);
	}
}
