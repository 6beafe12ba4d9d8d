/*
 * Map overlay that, on each tap, shows a popup bubble anchored at the tapped point and gives it a
 * PopupClickListener. That listener later uses routeDemo and popupView to store the point as a
 * route start or end and take the popup down. Only one popup from this overlay stays on the map,
 * since the previous one is removed before a new one is added.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Overlay;
import com.neusoft.education.R;

public final class PoiPopupOverlay extends Overlay {
	/**
	 * Read by PopupClickListener for pointToSet, startPoint, endPoint and pointPickerOverlay.
	 */
	final RouteDemo routeDemo;
	private LayoutInflater inflater;
	/**
	 * Package-visible so PopupClickListener can remove the same view; null until the first tap.
	 */
	View popupView;

	public PoiPopupOverlay(RouteDemo routeDemo, Context context) {

		this.routeDemo = routeDemo;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		super.draw(canvas, mapView, shadow);

	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {

		// 顯示popup
		// 如果已經有,先移除
		if (popupView != null) {
			mapView.removeView(popupView);
		}

		// Inflated with a null parent because mapView.addView below attaches it with its own
		// layout params.
		popupView = inflater.inflate(R.layout.popup, null);
		((TextView) popupView.findViewById(R.id.PoiName)).setText("");

		// 81: bottom-center alignment
		MapView.LayoutParams layoutParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, p, 0, 0, 81);
		mapView.addView(popupView, layoutParam);

		// 設置popup的onClick事件
		popupView.setOnClickListener(new PopupClickListener(this, p, mapView));

		return super.onTap(p, mapView);
	}


}
