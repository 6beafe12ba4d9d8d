/*
 * Opens the route screen from the details screen, handing over a start point and a destination
 * item so a route can be planned between the two.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Intent;
import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;

final class DetailsRouteClickListener implements View.OnClickListener {
	private SchoolQueryDetailsActivity activity;
	private final GeoPoint point;
	private final PoiItem item;
	
	DetailsRouteClickListener(SchoolQueryDetailsActivity activity, GeoPoint point, PoiItem item) {
		this.activity = activity;
		this.point = point;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// Both values are fixed at construction, so a later change of position does not alter the
		// start of this route.
		intent.putExtra("startItem", point);
		intent.putExtra("endItem", item);
		intent.setClass(activity, RouteDemo.class);
		activity.startActivity(intent);
	}
}
