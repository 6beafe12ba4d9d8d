/*
 * Back button of the route screen; it forwards to onBackPressed, so it acts like the system back
 * key.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class RouteDemoBackListener implements View.OnClickListener {
	private RouteDemo demo;

	RouteDemoBackListener(RouteDemo demo) {
		this.demo = demo;
	}

	@Override
	public final void onClick(View view) {
		demo.onBackPressed();
	}
}
