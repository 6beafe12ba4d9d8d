/*
 * Stand-in for the map SDK's PoiOverlay (com.sydedex.mapapi is an outside map library that no
 * registry serves): a marker per item; a tap on a marker or showPopupWindow shows the item's
 * popup view inside the popup background, placed by getLayoutParam.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;

import java.util.List;

public class PoiOverlay extends Overlay {

	private final Drawable marker;
	private final List<PoiItem> items;
	private MapView mapView;
	private View popup;
	private int selected = -1;

	public PoiOverlay(Drawable marker, List<PoiItem> items) {
		this.marker = marker;
		this.items = items;
	}

	public void addToMap(MapView mapView) {
		this.mapView = mapView;
		mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	public void removeFromMap() {
		if (mapView != null) {
			mapView.removeView(popup);
			mapView.getOverlays().remove(this);
			mapView.invalidate();
		}
	}

	public void showPopupWindow(int index) {
		mapView.removeView(popup);
		selected = index;
		FrameLayout frame = new FrameLayout(mapView.getContext());
		frame.setBackgroundDrawable(getPopupBackground());
		frame.addView(getPopupView(items.get(index)));
		popup = frame;
		mapView.addView(frame, getLayoutParam(index));
		mapView.getController().animateTo(items.get(index).getPoint());
	}

	protected MapView.LayoutParams getLayoutParam(int index) {
		return new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, items.get(index).getPoint(), 0,
				-marker.getIntrinsicHeight(), 81);
	}

	protected Drawable getPopupBackground() {
		return null;
	}

	protected Drawable getPopupMarker(PoiItem item) {
		return marker;
	}

	protected View getPopupView(PoiItem item) {
		TextView text = new TextView(mapView.getContext());
		text.setText(item.getTitle());
		return text;
	}

	protected boolean onTap(int index) {
		showPopupWindow(index);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (bounds(mapView, i).contains(tap.x, tap.y)) {
				return onTap(i);
			}
		}
		return super.onTap(point, mapView);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (int i = 0; i < items.size(); i++) {
			Drawable d = i == selected ? getPopupMarker(items.get(i)) : marker;
			d.setBounds(bounds(mapView, i));
			d.draw(canvas);
		}
	}

	/** The marker stands on its point, centred across it. */
	private Rect bounds(MapView mapView, int index) {
		Point p = mapView.toPixels(items.get(index).getPoint());
		int half = marker.getIntrinsicWidth() / 2;
		return new Rect(p.x - half, p.y - marker.getIntrinsicHeight(), p.x + half, p.y);
	}
}
