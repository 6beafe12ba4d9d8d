package com.neusoft.education.views.schoolquery;

import android.content.Intent;
import android.view.View;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.commons.session.AppState;

/**
 * Tapping a popup body opens the details screen; the PoiItem travels as the "item" extra and the
 * current position as "currentPoint".
 */
final class PoiDetailsClickListener implements View.OnClickListener {
	private PoiItemOverlay overlay;
	private final PoiItem item;

	PoiDetailsClickListener(PoiItemOverlay overlay, PoiItem item) {
		this.overlay = overlay;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("item", item);
		intent.putExtra("currentPoint", AppState.currentLocation);
		intent.setClass(overlay.context, SchoolQueryDetailsActivity.class);
		overlay.context.startActivity(intent);
	}
}
