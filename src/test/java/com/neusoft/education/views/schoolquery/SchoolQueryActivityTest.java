/*
 * Tests the nearby-schools screen and provides helpers that the other schoolquery tests import.
 * fix pushes a GPS location through the shadowed LocationManager and runs the main looper so that
 * listeners receive it. searched builds the screen, gives the fix at LAT and LON and waits until
 * the first school is shown, so later steps start from a finished search. The tests cover first
 * and repeat visits, filtering by type, subject and radius, a missing fix, switching between map
 * and list, and recentring on my position.
 */
package com.neusoft.education.views.schoolquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.HomeActivity;
import com.sydedex.mapapi.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** Nearby schools (SchoolQueryActivity): first fix, type, subject and radius, map and list, my position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchoolQueryActivityTest extends AppTestBase {

	/**
	 * Position of the fix that searched gives; RouteDemoTest expects these digits in its start
	 * label.
	 */
	static final double LAT = 22.52699, LON = 114.05286;

	/** A position fix from Android's location service, handed to its listeners. */
	static void fix(Activity activity, double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		// Idling the main looper delivers the simulated location before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen as the home menu opens it, after the first fix's search has shown its first school. */
	static ActivityController<SchoolQueryActivity> searched() {
		ActivityController<SchoolQueryActivity> screen = Robolectric.buildActivity(SchoolQueryActivity.class, new Intent()).setup();
		fix(screen.get(), LAT, LON);
		TestSupport.waitFor(() -> TestSupport.shows(screen.get(), "福田英才培训中心"));
		return screen;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static void chooseRadius(SchoolQueryActivity query, int id) {
		click(query, R.id.nearLayout);
		// The radius options live in a popup's own view tree, so they are found through its
		// content view rather than through the activity.
		query.nearPopup.getContentView().findViewById(id).performClick();
	}

	static String title(ListView list, int position) {
		return ((PoiItem) list.getItemAtPosition(position)).getTitle();
	}

	private static void waitForToast(String text) {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void firstFixSearchesAndSecondVisitSearchesAgain() throws Exception {
		Activity home = AppLauncher.launchHome();
		for (int visit = 0; visit < 2; visit++) {
			((GridView) home.findViewById(R.id.homeMenu)).performItemClick(null, 4, 4);
			ActivityController<SchoolQueryActivity> screen = Robolectric
					.buildActivity(SchoolQueryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
			SchoolQueryActivity query = screen.get();
			// the first visit waits for a position
			assertEquals(visit == 0, ShadowDialog.getLatestDialog().isShowing());
			fix(query, LAT, LON);
			// the map shows the popup of the first school; the list its name, phone and address
			TestSupport.waitFor(() -> TestSupport.shows(query, "福田英才培训中心"));
			assertTrue(TestSupport.shows(query, "0755-82110001"));
			click(query, R.id.backListBt);
			ListView list = (ListView) query.findViewById(R.id.poiList);
			TestSupport.waitFor(() -> list.getChildCount() > 0);
			assertEquals("[福田英才培训中心, 0755-82110001, 福田区福华路88号英才大厦3楼]", AppLauncher.texts(list).toString());
			click(query, R.id.back);
			assertEquals(HomeActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
			// The screen is destroyed before the next pass, so the second visit starts from a
			// fresh activity.
			screen.pause().stop().destroy();
		}
	}

	@Test
	public void typeSubjectAndRadiusFilterTheSearch() {
		SchoolQueryActivity query = searched().get();
		ListView list = (ListView) query.findViewById(R.id.poiList);
		click(query, R.id.backListBt);
		// Narrowing to 2000 m gives five places. The English subject leaves two, and a subject
		// with none left raises a toast naming the radius.
		chooseRadius(query, R.id.near2000);
		TestSupport.waitFor(() -> list.getCount() == 5);
		click(query, R.id.english);
		TestSupport.waitFor(() -> list.getCount() == 2);
		assertEquals("乐学外语培训学校", title(list, 1));
		click(query, R.id.fl);
		waitForToast("周边2000米内无培训机构");
		// the subjects belong to the training tab alone
		click(query, R.id.smallSchool);
		// Switching to the primary-school tab drops the subject filter and hides the subject row.
		TestSupport.waitFor(() -> list.getCount() == 3);
		assertFalse(query.findViewById(R.id.subTypes).isShown());
		chooseRadius(query, R.id.near500);
		TestSupport.waitFor(() -> list.getCount() == 1);
		click(query, R.id.midSchool);
		// At 500 m one primary school remains, and the middle-school tab shows just one place as
		// well.
		TestSupport.waitFor(() -> list.getCount() == 1 && "深圳市福田中学".equals(title(list, 0)));
	}

	@Test
	public void noFixWithinTheTimeOutGivesItsMessage() throws Exception {
		Robolectric.buildActivity(SchoolQueryActivity.class, new Intent()).setup();
		// Real time passes with no fix given, so the screen's wait for a position can run out
		// before its message is awaited.
		Thread.sleep(19000);
		waitForToast("无法获取当前位置信息，请检查GPS或者网络是否打开");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void buttonsFlingAndRowsSwitchBetweenMapAndList() {
		SchoolQueryActivity query = searched().get();
		View map = query.findViewById(R.id.mapView), list = query.findViewById(R.id.poiList);
		chooseRadius(query, R.id.near1000);
		// Waits for the search after the radius change to finish before switching tabs.
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		click(query, R.id.smallSchool);
		TestSupport.waitFor(() -> ((ListView) list).getCount() == 2);
		click(query, R.id.backListBt);
		assertTrue(list.isShown() && !map.isShown());
		click(query, R.id.changeMap);
		assertTrue(map.isShown() && !list.isShown());
		// Flinging over the title bar switches from the map to the list, as the list button does.
		fling(query, query.findViewById(R.id.title));
		assertTrue(list.isShown() && !map.isShown());
		TestSupport.waitFor(() -> ((ListView) list).getChildCount() == 2);
		// Tapping the second row shows the map with that school's popup, and the first school is
		// no longer shown.
		shadowOf((ListView) list).performItemClick(1);
		TestSupport.waitFor(() -> map.isShown() && TestSupport.shows(query, "深圳市荔园小学"));
		assertFalse(TestSupport.shows(query, "深圳市福田区实验小学"));
	}

	/** A quick right-to-left swipe over a view that leaves touches to the screen. */
	private static void fling(Activity activity, View over) {
		int[] at = new int[2];
		over.getLocationInWindow(at);
		float y = at[1] + over.getHeight() / 2f, x = at[0] + over.getWidth() * 0.8f;
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			// Sends three events 10 ms apart on the view's middle line: down at 80% of its width,
			// move at 50% and up at 20%. That makes a leftward swipe of 60% of the width in 20 ms.
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x - over.getWidth() * 0.3f * i, y, 0));
		}
	}

	@Test
	public void locationButtonRecentresOnMyPosition() {
		SchoolQueryActivity query = searched().get();
		View map = query.findViewById(R.id.mapView);
		// the popup centred the map on the school; the dot of my position is off the centre
		assertFalse(blueAtCentre(map));
		click(query, R.id.location);
		assertTrue(blueAtCentre(map));
	}

	private static boolean blueAtCentre(View map) {
		Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(bitmap));
		// True only when the centre pixel is exactly opaque blue, the colour this test expects of
		// the position dot.
		return bitmap.getPixel(map.getWidth() / 2, map.getHeight() / 2) == 0xFF0000FF;
	}
}
