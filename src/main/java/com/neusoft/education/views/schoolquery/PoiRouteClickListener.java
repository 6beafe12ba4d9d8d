/*
 * Starts RouteDemo from a map popup, passing only the tapped item as "endItem". No start point is
 * sent, unlike the details-screen route button, which also sends "startItem".
 */
package com.neusoft.education.views.schoolquery;

import android.content.Intent;
import android.view.View;

import com.sydedex.mapapi.core.PoiItem;

final class PoiRouteClickListener implements View.OnClickListener {
	private PoiItemOverlay overlay;
	private final PoiItem item;

	PoiRouteClickListener(PoiItemOverlay overlay, PoiItem item) {
		this.overlay = overlay;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		try {
			Intent intent = new Intent();
			intent.putExtra("endItem", item);
			intent.setClass(overlay.context, RouteDemo.class);
			overlay.context.startActivity(intent);
		} catch(NullPointerException e) {}
	}
}
