/*
 * Drives the "more activities" screen from the colorful hub under Robolectric, with one test for
 * the recent tab and one for the past tab. Each test builds its expected titles from the backend
 * "activities" table through Colorful.newest. It then makes one page load fail while offline, to
 * check the tab's own failure message. Last, it scrolls the list to its end and requires exactly
 * the expected titles, so the failed page must be loaded again and not lost.
 */
package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** More activities: the recent and the past tab, and an activity's detail from a row. */
@RunWith(RobolectricTestRunner.class)
public class ColorMoreTest extends AppTestBase {

	/**
	 * Opens the hub through the home menu, taps its "more" text and returns the screen the hub
	 * starts from that tap.
	 */
	private static ColorMoreMainActivity more() throws Exception {
		ColorMainActivity main = Colorful.open();
		Colorful.click(main.findViewById(R.id.colorful_more_text));
		return TestSupport.next(main, ColorMoreMainActivity.class);
	}

	private static List<String> activities(boolean past) throws Exception {
		String today = LocalDate.now().toString();
		// Because < binds tighter than ==, the filter keeps rows whose end date sorts before
		// today's ISO string exactly when past is true. Plain string order works because ISO dates
		// compare the same as their text. A record with no enddate gives "" from optString, which
		// sorts first and so counts as past.
		return Colorful.newest("activities", a -> a.optString("enddate").compareTo(today) < 0 == past, "startdate", "title");
	}

	@Test
	public void recentActivitiesShowEveryPageAndARowOpensItsDetailWithoutJoin() throws Exception {
		ColorMoreGroupOneActivity recent = Colorful.tab(more(), ColorMoreGroupOneActivity.class);
		List<String> all = activities(false);
		// Guards against an empty or tiny table, where the scrolled list would match without any
		// paging being tested.
		assertTrue(all.size() > 20);
		Colorful.failNextPage(Colorful.loaded(recent.listView), recent, R.string.color_recent_get_list_fail);
		assertEquals(all, Colorful.scrollToEnd(recent.listView, R.id.activityTitle));
		// Position 2 is the third title in the expected list, which is why all.get(2) is the text
		// the detail must show.
		recent.listView.performItemClick(null, 2, 2);
		ColorDetailActivity detail = TestSupport.next(recent, ColorDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(detail, all.get(2)));
		assertEquals(View.GONE, detail.findViewById(R.id.joinImageView).getVisibility());
	}

	@Test
	public void pastActivitiesShowEveryPage() throws Exception {
		ColorMoreMainActivity more = more();
		// The past tab is tapped before the group's shown screen is read, so tab() finds the
		// group-two screen rather than the default one.
		Colorful.click(more.findViewById(R.id.passed_activity));
		ColorMoreGroupTwoActivity past = Colorful.tab(more, ColorMoreGroupTwoActivity.class);
		List<String> all = activities(true);
		assertTrue(all.size() > 20);
		Colorful.failNextPage(Colorful.loaded(past.listView), past, R.string.color_passed_get_list_fail);
		assertEquals(all, Colorful.scrollToEnd(past.listView, R.id.activityTitle));
	}
}
