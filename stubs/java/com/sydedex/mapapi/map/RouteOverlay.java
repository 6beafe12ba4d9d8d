/*
 * Stand-in for the map SDK's RouteOverlay (com.sydedex.mapapi is an outside map library that no
 * registry serves): draws the route as a line in the paint of its mode (0 bus, 10 car, other
 * foot) and its start and end as dots with their place names. The dots can be dragged; the drag is
 * reported to the registered RouteMessageHandler (way point 0 the start, 1 the end).
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.route.Route;

public class RouteOverlay extends Overlay {

	private final Route route;
	private Paint busPaint, carPaint, footPaint;
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RouteMessageHandler handler;
	private GeoPoint start, end;
	private int dragging = -1;

	public RouteOverlay(Context context, Route route) {
		this.route = route;
		busPaint = carPaint = footPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		busPaint.setStyle(Paint.Style.STROKE);
		busPaint.setStrokeWidth(5);
		busPaint.setColor(Color.BLUE);
		dotPaint.setTextSize(20);
		start = route.getStartPos();
		end = route.getTargetPos();
	}

	public void addToMap(MapView mapView) {
		mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	public void removeFromMap(MapView mapView) {
		mapView.getOverlays().remove(this);
		mapView.invalidate();
	}

	public void setBusLinePaint(Paint paint) {
		busPaint = paint;
	}

	public void setCarLinePaint(Paint paint) {
		carPaint = paint;
	}

	public void setFootLinePaint(Paint paint) {
		footPaint = paint;
	}

	public void registerRouteMessage(RouteMessageHandler handler) {
		this.handler = handler;
	}

	public GeoPoint getStartPos() {
		return start;
	}

	public GeoPoint getEndPos() {
		return end;
	}

	/** Puts dragged end points back where the route has them. */
	public void restoreOverlay(MapView mapView) {
		start = route.getStartPos();
		end = route.getTargetPos();
		mapView.invalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Path path = new Path();
		for (GeoPoint g : route.getPoints()) {
			Point p = mapView.toPixels(g);
			if (path.isEmpty()) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		canvas.drawPath(path, route.getMode() == 0 ? busPaint : route.getMode() == 10 ? carPaint : footPaint);
		drawEnd(canvas, mapView, start, Color.rgb(0, 150, 0), route.getStartPlace());
		drawEnd(canvas, mapView, end, Color.RED, route.getTargetPlace());
	}

	private void drawEnd(Canvas canvas, MapView mapView, GeoPoint g, int color, String name) {
		Point p = mapView.toPixels(g);
		dotPaint.setColor(color);
		canvas.drawCircle(p.x, p.y, 10, dotPaint);
		if (name != null) {
			canvas.drawText(name, p.x + 12, p.y, dotPaint);
		}
	}

	private static boolean near(MapView mapView, GeoPoint g, MotionEvent event) {
		Point p = mapView.toPixels(g);
		return Math.abs(p.x - event.getX()) < 30 && Math.abs(p.y - event.getY()) < 30;
	}

	@Override
	boolean onTouchEvent(MotionEvent event, MapView mapView) {
		GeoPoint g = mapView.fromPixels(event.getX(), event.getY());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = near(mapView, start, event) ? 0 : near(mapView, end, event) ? 1 : -1;
			if (dragging >= 0 && handler != null) {
				handler.onDragBegin(mapView, this, dragging, g);
			}
			return dragging >= 0;
		}
		if (dragging < 0) {
			return false;
		}
		if (dragging == 0) {
			start = g;
		} else {
			end = g;
		}
		mapView.invalidate();
		int index = dragging;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			dragging = -1;
		}
		if (handler != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				handler.onDragEnd(mapView, this, index, g);
			} else {
				handler.onDrag(mapView, this, index, g);
			}
		}
		return true;
	}
}
