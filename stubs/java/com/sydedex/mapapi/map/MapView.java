/*
 * Stand-in for the map SDK's MapView (com.sydedex.mapapi is an outside map library that no
 * registry serves). A plain renderer without tiles: a plain background, its overlays drawn over it
 * at points projected from the centre and zoom, and the views placed on it at their GeoPoints. A
 * drag pans the map; a touch is first offered to the overlays, a tap goes to their onTap.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sydedex.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final MapCore mapCore = new MapCore();
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 15;
	private float lastX, lastY;
	private boolean dragged;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setVectorMap(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapCore getMapCore() {
		return mapCore;
	}

	void moveTo(GeoPoint point, int zoom) {
		if (point != null) {
			center = point;
		}
		this.zoom = zoom;
		requestLayout();
		invalidate();
	}

	/** Pixels per micro-degree at the present zoom. */
	private double scale() {
		return 256 * Math.pow(2, zoom) / 360 / 1E6;
	}

	Point toPixels(GeoPoint p) {
		return new Point(
				(int) (getWidth() / 2 + (p.getlongLongitudeE6() - center.getlongLongitudeE6()) * scale()),
				(int) (getHeight() / 2 - (p.getlongLatitudeE6() - center.getlongLatitudeE6()) * scale()));
	}

	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint((long) (center.getlongLatitudeE6() - (y - getHeight() / 2) / scale()),
				(long) (center.getlongLongitudeE6() + (x - getWidth() / 2) / scale()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFEDEAE2);
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).onTouchEvent(event, this)) {
				return true;
			}
		}
		float x = event.getX(), y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragged = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE
				&& (dragged || Math.abs(x - lastX) + Math.abs(y - lastY) > 10)) {
			dragged = true;
			moveTo(new GeoPoint((long) (center.getlongLatitudeE6() + (y - lastY) / scale()),
					(long) (center.getlongLongitudeE6() - (x - lastX) / scale())), zoom);
		} else if (event.getAction() == MotionEvent.ACTION_UP && !dragged) {
			GeoPoint point = fromPixels(x, y);
			for (int i = overlays.size() - 1; i >= 0 && !overlays.get(i).onTap(point, this); i--) {
			}
			invalidate();
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN || dragged) {
			lastX = x;
			lastY = y;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight(), x = 0, y = 0;
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams p = (LayoutParams) child.getLayoutParams();
				Point anchor = toPixels(p.point);
				int across = p.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
				int down = p.alignment & Gravity.VERTICAL_GRAVITY_MASK;
				x = anchor.x + p.x - (across == Gravity.CENTER_HORIZONTAL ? w / 2 : across == Gravity.RIGHT ? w : 0);
				y = anchor.y + p.y - (down == Gravity.CENTER_VERTICAL ? h / 2 : down == Gravity.BOTTOM ? h : 0);
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	/** Places a view at a GeoPoint, moved by (x, y) pixels and aligned by Gravity bits. */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		final GeoPoint point;
		final int x;
		final int y;
		final int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
