/*
 * Covers the topics tab, the first one embedded in the group. loaded() waits for the first fetch,
 * titles() builds the expected newest-first titles for a filter, and shownTitles() reads the list
 * rows without the footer. The tests check the counts and the first page, that a chosen filter
 * survives a return and pages through only its own matches, and that the popup switches between
 * the hotspot and age filters. A failed fetch is expected to show a toast.
 */
package com.neusoft.education.views.sunnyface;

import static com.neusoft.education.views.sunnyface.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** The topics by filter, the first tab of the group that home menu icon 1 opens. */
@RunWith(RobolectricTestRunner.class)
public class GambitClassificationTest extends AppTestBase {

	/**
	 * The loading dialog can still be null right after setup, so the wait checks for null before
	 * isShowing.
	 */
	private static GambitClassificationActivity loaded(Face2SunActivityGroup group) {
		GambitClassificationActivity screen = embedded(group, "gambit_classification", GambitClassificationActivity.class);
		TestSupport.waitFor(() -> screen.progressDialog != null && !screen.progressDialog.isShowing());
		return screen;
	}

	/**
	 * Keeps the order of questions(), newest first, so the result can be compared with the rows as
	 * the list shows them.
	 */
	private static List<String> titles(Predicate<JSONObject> filter) throws Exception {
		return questions().stream().filter(filter).map(q -> q.optString("title")).collect(Collectors.toList());
	}

	private static List<String> shownTitles(GambitClassificationActivity screen) {
		return rows(screen.listView, R.id.itemstyle_top_view_title);
	}

	@Test
	public void homeTopicAndMenuIconOpenTheQuestionAndTheNewestTopicsWithTheirCounts() throws Exception {
		Activity home = AppLauncher.launchHome();
		((ViewGroup) home.findViewById(R.id.mainScrollLayout)).getChildAt(0).performClick();
		// The first card in the home scroller is the newest question, and pressing it starts the
		// detail screen with that record's id.
		assertStarted(home, QuestionDetialActivity.class, "questionId", questions().get(0).getString("questionid"));
		GridView menu = (GridView) home.findViewById(R.id.homeMenu);
		// The item at position 1, the second menu icon, opens the topic group.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		GambitClassificationActivity screen = loaded(TestSupport.next(home, Face2SunActivityGroup.class));

		List<JSONObject> all = questions();
		// The three counters show all questions, those with at least one reply, and the rest; for
		// example 25 questions with 15 answered read 25, 15 and 10.
		long answered = all.stream().filter(Screens::answered).count();
		assertEquals(String.valueOf(all.size()), text(screen, R.id.info_1_count));
		assertEquals(String.valueOf(answered), text(screen, R.id.info_2_count));
		assertEquals(String.valueOf(all.size() - answered), text(screen, R.id.info_3_count));
		// A page holds ten rows, so only the first ten titles are shown before any scrolling.
		assertEquals(titles(q -> true).subList(0, 10), shownTitles(screen));

		// Row 1 opens the second-newest question, and its title appears once the detail screen has
		// loaded.
		screen.listView.performItemClick(null, 1, 1);
		QuestionDetialActivity detail = TestSupport.next(screen, QuestionDetialActivity.class);
		assertEquals(all.get(1).getString("questionid"), detail.questionId);
		waitShown(detail, all.get(1).getString("title"));
	}

	@Test
	public void aFilterStaysOnReturnAndItsFurtherPagesComeFromTheSameList() throws Exception {
		ActivityController<Face2SunActivityGroup> group = group();
		GambitClassificationActivity screen = loaded(group.get());
		// The third counter also acts as the filter for unanswered questions.
		click(screen, R.id.info_3);
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		List<String> open = titles(q -> !answered(q));
		assertEquals(open.subList(0, 10), shownTitles(screen));

		screen.listView.performItemClick(null, 0, 0);
		// The detail screen is closed and the group resumed; the filter must still apply, not fall
		// back to all questions.
		TestSupport.next(screen, QuestionDetialActivity.class).finish();
		back(group);
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		assertEquals(open.subList(0, 10), shownTitles(screen));

		// Scrolling to the end loads further pages of the same filter until every unanswered title
		// is shown and hasMore turns false.
		scrollToEnd(screen.listView);
		TestSupport.waitFor(() -> shownTitles(screen).size() == open.size());
		assertEquals(open, shownTitles(screen));
		assertFalse(screen.hasMore);
	}

	@Test
	public void thePopupSwitchesToHotspotAndAgeTabs() throws Exception {
		GambitClassificationActivity screen = loaded(group().get());
		TestSupport.settle();
		click(screen, R.id.spring_text);
		// popupWindow is static on the screen class; its third button switches to the age filter,
		// relabels the header and shows only the age strip.
		GambitClassificationActivity.popupWindow.getContentView().findViewById(R.id.button_3).performClick();
		TestSupport.settle();
		assertEquals("宝宝年龄", text(screen, R.id.spring_text));
		assertTrue(visible(screen.scrollView3) && !visible(screen.scrollView1));
		// The age tab starts on the first age, which is kept as "0", and the fourth age button
		// selects age "3".
		assertEquals(titles(q -> "0".equals(q.optString("age"))), shownTitles(screen));
		click(screen, R.id.age_4);
		TestSupport.settle();
		assertEquals(titles(q -> "3".equals(q.optString("age"))), shownTitles(screen));

		click(screen, R.id.spring_text);
		GambitClassificationActivity.popupWindow.getContentView().findViewById(R.id.button_2).performClick();
		TestSupport.settle();
		assertTrue(visible(screen.scrollView2));
		// In the hotspot tab the fourth button selects hotspot "2", and its label is expected to
		// read as shown.
		click(screen, R.id.hot_4);
		TestSupport.settle();
		assertEquals("亲子沟通", text(screen, R.id.hot_4));
		assertEquals(titles(q -> "2".equals(q.optString("hotspot"))), shownTitles(screen));
	}

	@Test
	public void anUnreachableServerShowsTheFailureText() {
		// The base URL is saved and pointed at a loopback address so that the first fetch fails;
		// the finally block restores it for the other tests.
		String base = System.getProperty("education.baseurl");
		System.setProperty("education.baseurl", "http://127.0.0.1:9/city-services/");
		try {
			GambitClassificationActivity screen = loaded(group().get());
			assertEquals(screen.getString(R.string.show_send_fail_text), ShadowToast.getTextOfLatestToast());
		} finally {
			System.setProperty("education.baseurl", base);
		}
	}
}
