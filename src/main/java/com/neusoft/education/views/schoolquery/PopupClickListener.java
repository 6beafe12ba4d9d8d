package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;

/**
 * popup气泡图片的监听
 * 
 * 
 */
final class PopupClickListener implements View.OnClickListener {
	/**
	 * Stores the tapped point as the route start or end, depending on routeDemo.pointToSet. It then
	 * removes the popup and the pointPickerOverlay overlay.
	 */
	private PoiPopupOverlay overlay;
	private final GeoPoint point;
	private final MapView mapView;

	PopupClickListener(PoiPopupOverlay overlay, GeoPoint point, MapView mapView) {
		this.overlay = overlay;
		this.point = point;
		this.mapView = mapView;
	}

	@Override
	public void onClick(View v) {
		// 更新信息
		if (this.overlay.routeDemo.pointToSet.equals("startPoint")) {
			this.overlay.routeDemo.startPoint = point;

		}
		if (this.overlay.routeDemo.pointToSet.equals("endPoint")) {
			this.overlay.routeDemo.endPoint = point;
		}
		// 移除气泡
		this.mapView.removeView(this.overlay.popupView);
		// Runs after either assignment, so the popup is removed even when address matches neither
		// value.
		this.mapView.getOverlays().remove(
				this.overlay.routeDemo.pointPickerOverlay);
	}
}
