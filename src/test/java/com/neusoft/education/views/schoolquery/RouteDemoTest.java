/*
 * Tests the route screen for bus and car routes. Android's Geocoder is replaced by GeocoderService
 * through the Robolectric config, so any position resolves to the same district. route finds the
 * RouteOverlay among the map's overlays, or returns null while none is drawn, and at compares
 * positions with a small tolerance. The screen is opened either from the nearby screen's popup or
 * directly with an endItem extra.
 */
package com.neusoft.education.views.schoolquery;

import static com.neusoft.education.views.schoolquery.SchoolQueryActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Address;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Overlay;
import com.sydedex.mapapi.map.RouteOverlay;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The route from my position to a school (RouteDemo), opened from the route button of a popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RouteDemoTest.GeocoderService.class)
public class RouteDemoTest extends AppTestBase {

	/** The device's geocoding service: every position lies in 福田区, its feature the coordinates. */
	@Implements(android.location.Geocoder.class)
	public static class GeocoderService {
		/**
		 * Returns one address whatever the limit, with the coordinates as its feature; the test
		 * below expects a fix at 22.52699,114.05286 to show as 广东省深圳市福田区22.52699,114.05286.
		 */
		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAdminArea("广东省");
			address.setLocality("深圳市");
			address.setSubLocality("福田区");
			address.setFeatureName(lat + "," + lon);
			return Collections.singletonList(address);
		}
	}

	private static RouteOverlay route(RouteDemo screen) {
		for (Overlay overlay : ((MapView) screen.findViewById(R.id.route_MapView)).getOverlays()) {
			if (overlay instanceof RouteOverlay) {
				return (RouteOverlay) overlay;
			}
		}
		return null;
	}

	/** Within a few millionths of a degree (the app reads school positions through a float). */
	private static boolean at(GeoPoint point, int latE6, int lonE6) {
		// Accepts a difference of at most 2 in each E6 coordinate, so a value that reads back as
		// 22526989 or 22526992 still matches 22526990.
		return Math.abs(point.getLatitudeE6() - latE6) < 3 && Math.abs(point.getLongitudeE6() - lonE6) < 3;
	}

	private static RouteDemo open(PoiItem school) {
		return Robolectric.buildActivity(RouteDemo.class, new Intent().putExtra("endItem", school)).setup().get();
	}

	@Test
	public void busRouteFromMyPositionAndAgainFromTheNextFix() {
		ActivityController<SchoolQueryActivity> map = SchoolQueryActivityTest.searched();
		click(map.get(), R.id.blueRoadIndex);
		RouteDemo screen = TestSupport.next(map.get(), RouteDemo.class);
		// The nearby screen is paused and stopped, as when the route screen covers it.
		map.pause().stop();
		TestSupport.waitFor(() -> route(screen) != null && TestSupport.shows(screen, "广东省深圳市福田区22.52699,114.05286"));
		assertTrue(TestSupport.shows(screen, "福田英才培训中心"));
		// The route starts at the fix that searched gave and ends at the first school.
		assertTrue(at(route(screen).getStartPos(), 22526990, 114052860) && at(route(screen).getEndPos(), 22528990, 114054360));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		RouteOverlay first = route(screen);
		SchoolQueryActivityTest.fix(screen, 22.530, 114.050);
		click(screen, R.id.imagebtn_roadsearch_search);
		// A new fix plus the search button must draw a fresh overlay object, so the check is
		// reference inequality with the first one.
		TestSupport.waitFor(() -> route(screen) != first && route(screen) != null);
		assertTrue(at(route(screen).getStartPos(), 22530000, 114050000));
	}

	@Test
	public void carRouteWhereNoBusGoesDrawnInTheAppsPaint() {
		SchoolQueryActivityTest.searched();
		// Opened directly with a school item as the endItem extra, after searched has run.
		RouteDemo screen = open(new PoiItem("", new GeoPoint(22566990, 114097860), "启航书法教育", "罗湖区深南东路3010号"));
		TestSupport.waitFor(() -> route(screen) != null);
		assertTrue(at(route(screen).getEndPos(), 22566990, 114097860));
		// the line of a car route in the app's paint (rgb 9,129,240 at alpha 180 over the map)
		MapView map = (MapView) screen.findViewById(R.id.route_MapView);
		Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(bitmap));
		boolean drawn = false;
		// Scans every pixel. The line colour blended at alpha 180 over the map comes out near rgb
		// 76,160,236, and any pixel within 4 of that in each channel counts as drawn.
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int c = bitmap.getPixel(x, y);
				drawn |= Math.abs(Color.red(c) - 76) < 5 && Math.abs(Color.green(c) - 160) < 5 && Math.abs(Color.blue(c) - 236) < 5;
			}
		}
		assertTrue(drawn);
	}

	@Test
	public void noRouteGivesTheFailureMessageOnceAndStops() throws Exception {
		RouteDemo screen = open(new PoiItem("", new GeoPoint(22528990, 114054360), "福田英才培训中心", "福田区福华路88号英才大厦3楼"));
		String failed = screen.getString(R.string.search_route_fail);
		// no position yet: no start, so bus and then car find nothing
		TestSupport.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// from a position 100 km away neither bus nor car finds a route
		SchoolQueryActivityTest.fix(screen, 23.13, 113.26);
		click(screen, R.id.imagebtn_roadsearch_search);
		// There must be exactly two toasts in all: one for the first failure and one for the new
		// search.
		TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
		// Waits a second of real time and then runs pending work, so a late extra toast would be
		// counted before the final check.
		Thread.sleep(1000);
		TestSupport.waitFor(() -> true);
		assertEquals(2, ShadowToast.shownToastCount());
		// No overlay is drawn, and the latest dialog is closed.
		assertTrue(route(screen) == null && !ShadowDialog.getLatestDialog().isShowing());
	}
}
