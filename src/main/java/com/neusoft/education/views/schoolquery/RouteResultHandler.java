/*
 * Draws a found route on message 2002 from RouteCalculateTask. It takes the first route in
 * routeResults, swaps it in as the only overlay and styles its line for the mode that produced it.
 * It then closes the progress dialog and re-enables the search button. Other message codes are
 * ignored.
 */
package com.neusoft.education.views.schoolquery;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

final class RouteResultHandler extends Handler {
	private RouteDemo routeDemo;
	
	RouteResultHandler(RouteDemo demo) {
		this.routeDemo = demo;
	}
	
	@Override
	public final void handleMessage(Message msg){
		if (msg.what == 2002) {
			if (this.routeDemo.routeResults != null && this.routeDemo.routeResults.size() > 0) {
				Route route = (Route)this.routeDemo.routeResults.get(0);
				
				// Removing the old overlay first keeps a single route on the map.
				if (this.routeDemo.routeOverlay != null) {
					this.routeDemo.routeOverlay.removeFromMap(this.routeDemo.mapView);
				}
				
				this.routeDemo.routeOverlay = new RouteOverlay(this.routeDemo, route);
				// A rounded, antialiased blue stroke 6.5 px wide. Alpha 180 of 255 makes it about
				// 70% opaque, so streets show through.
				Paint routePaint = new Paint();
				routePaint.setStyle(Paint.Style.STROKE);
				routePaint.setColor(Color.rgb(9, 129, 240));
				routePaint.setAlpha(180);
				routePaint.setStrokeWidth(6.5F);
				routePaint.setStrokeJoin(Paint.Join.ROUND);
				routePaint.setStrokeCap(Paint.Cap.ROUND);
				routePaint.setAntiAlias(true);
				
				// Mode 0 is bus and 10 is car. Any other mode value is drawn with the walking line
				// paint.
				if (this.routeDemo.routeMode == 0) {
					this.routeDemo.routeOverlay.setBusLinePaint(routePaint);
				} else if (this.routeDemo.routeMode == 10) {
					this.routeDemo.routeOverlay.setCarLinePaint(routePaint);
				} else {
					this.routeDemo.routeOverlay.setFootLinePaint(routePaint);
				}
				// The next search starts by bus again.
				this.routeDemo.routeMode = 0;
				
				this.routeDemo.routeOverlay.registerRouteMessage(this.routeDemo);
				this.routeDemo.routeOverlay.addToMap(this.routeDemo.mapView);
				
				if (!this.routeDemo.isFinishing() && !this.routeDemo.backPressed) {
					this.routeDemo.mapView.invalidate();
				}
				
				this.routeDemo.dismissProgressDialog();
				this.routeDemo.clearInitialRoute();
			}
			
			// Runs even when routeResults is empty, so the button never stays disabled after a
			// 2002 message.
			this.routeDemo.searchButton.setEnabled(true);
		}		
	}
}
