/*
 * When a position is known, shows a wait dialog and starts routing from it, converting
 * micro-degrees back to degrees. Without a position the tap does nothing.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.commons.session.AppState;

final class RouteDemoQueryListener implements View.OnClickListener {
	private RouteDemo demo;

	RouteDemoQueryListener(RouteDemo demo) {
		this.demo = demo;
	}

	@Override
	public final void onClick(View view) {
		if (AppState.currentLocation != null) {
			demo.showProgressDialog(
					"正在查询您的位置信息,请稍后...");
			demo.startRouteFromCoords(AppState.currentLocation.getLatitudeE6() / 1e6, 
					AppState.currentLocation.getLongitudeE6() / 1e6);
		}
	}
}
