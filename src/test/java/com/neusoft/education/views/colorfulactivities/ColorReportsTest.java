/*
 * Checks the colorful hub and the reports of the current activity under Robolectric. The tests
 * cover tab switching and leaving, the banner and paged report list, likes from the list and from
 * a report's detail, and a reporter's profile. Most tests enter through Colorful.reports(), which
 * waits for the first page. Likes first expect the login prompt. Colorful.loggedIn then sets the
 * wireless-login state directly, and the second tap must both update the screen and add a record
 * to the backend "likes" table. Expected lists come from the backend "reports" table, newest
 * first.
 */
package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.vo.colorful.NewsItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub and the current activity's reports: list, likes, detail, reporter. */
@RunWith(RobolectricTestRunner.class)
public class ColorReportsTest extends AppTestBase {

	@Test
	public void hubSwitchesTabsAndOpensMoreAndHome() throws Exception {
		ColorMainActivity main = Colorful.open();
		// tab() is given Activity.class so the cast cannot fail, and the instanceof check then
		// tells which of the two tab screens the group shows in its "Module1" slot.
		assertTrue(Colorful.tab(main, android.app.Activity.class) instanceof ColorGroupOneActivity);
		Colorful.click(main.findViewById(R.id.colorful_main_activity));
		assertTrue(Colorful.tab(main, android.app.Activity.class) instanceof ColorGroupTwoActivity);
		// Switching back to reports shows that the tabs toggle both ways, not only away from the
		// default.
		Colorful.click(main.findViewById(R.id.colorful_main_report));
		assertTrue(Colorful.tab(main, android.app.Activity.class) instanceof ColorGroupOneActivity);
		Colorful.click(main.findViewById(R.id.colorful_more_text));
		TestSupport.next(main, ColorMoreMainActivity.class);
		Colorful.click(main.findViewById(R.id.colorful_return));
		// The return button must start the home screen and also finish the hub, so the hub is not
		// left on the back stack.
		assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void reportListShowsBannerAndEveryPageInOrder() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// The banner loads after the list, so the test waits for its image before comparing rows.
		TestSupport.waitFor(() -> one.webImage.getDrawable() != null);
		// Only reports of activity A101 count, ordered by their date string with the newest first.
		// More than 40 are required so the list must load several pages.
		List<String> all = Colorful.newest("reports", r -> "A101".equals(r.optString("activityid")), "date", "title");
		assertTrue(all.size() > 40);
		assertEquals(all, Colorful.scrollToEnd(one.listView, R.id.colorful_report_title));
	}

	@Test
	public void likeFromTheReportListNeedsLoginAndRaisesTheRowCount() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// The drawn first row and its count view are captured once, so the wait below watches the
		// same TextView that the tap updates.
		View row = one.listView.getChildAt(0);
		TextView count = row.findViewById(R.id.colorful_top_no);
		int before = Integer.parseInt(count.getText().toString());
		// Without a wireless login, the tap must only prompt for login and leave the count
		// unchanged.
		Colorful.click(row.findViewById(R.id.colorful_top));
		Colorful.toast(one, R.string.please_login_city);
		Colorful.loggedIn("13800000001");
		Colorful.click(row.findViewById(R.id.colorful_top));
		TestSupport.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));
		// The newest like is the last record of the table. Its newsid must match the report shown
		// in row 0, and its mobile the logged-in user.
		JSONObject like = Colorful.last("likes");
		assertEquals(((NewsItem) one.listView.getItemAtPosition(0)).getNewsId(), like.getString("newsid"));
		assertEquals("13800000001", like.getString("mobile"));
	}

	@Test
	public void reportDetailShowsTheReportAndLikesIt() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// The item is read before the click so every expected text comes from the same record the
		// detail screen is given.
		NewsItem item = (NewsItem) one.listView.getItemAtPosition(1);
		one.listView.performItemClick(null, 1, 1);
		ColorReportDetailActivity detail = TestSupport.next(one, ColorReportDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(detail, item.getTitle()));
		assertTrue(TestSupport.shows(detail, item.getContent()));
		assertTrue(TestSupport.shows(detail, item.getTime()));
		// The like count is shown wrapped in parentheses, e.g. a good count of 7 appears as "(7)".
		assertTrue(TestSupport.shows(detail, "(" + item.getGoodCount() + ")"));
		Colorful.click(detail.findViewById(R.id.reportDetailDing));
		Colorful.toast(detail, R.string.please_login_city);
		Colorful.loggedIn("13800000001");
		Colorful.click(detail.findViewById(R.id.reportDetailDing));
		// A successful like finishes the detail screen, and only then is the success toast
		// checked.
		TestSupport.waitFor(detail::isFinishing);
		Colorful.toast("顶成功");
		// The backend record filtered by this news id must hold the old good count plus one. For
		// example, 7 becomes 8. get(0) takes the single match.
		assertEquals(Integer.parseInt(item.getGoodCount()) + 1,
				Integer.parseInt(Colorful.newest("reports", r -> item.getNewsId().equals(r.optString("newsid")), "date", "good").get(0)));
	}

	@Test
	public void reporterProfileShowsTheReporterAndAllTheirReports() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// indexOf gives -1 if no drawn row shows the reporter's name, and getView would then fail
		// on that position.
		int row = Colorful.rows(one.listView, R.id.colorful_report_name).indexOf("黄诗雨");
		// The row is built through the adapter instead of taken from the list's children, so it
		// works even for a row not drawn on screen.
		Colorful.click(Colorful.adapter(one.listView).getView(row, null, one.listView).findViewById(R.id.webimage));
		ColorLittleReporterActivity reporter = TestSupport.next(one, ColorLittleReporterActivity.class);
		// Expected reports are those by this reporter's mobile within activity A101 only. Their
		// count also appears on the profile.
		List<String> reports = Colorful.newest("reports",
				r -> "13800000012".equals(r.optString("mobile")) && "A101".equals(r.optString("activityid")), "date", "title");
		TestSupport.waitFor(() -> TestSupport.shows(reporter, "黄诗雨"));
		for (String shown : new String[] { "福田外国语小学", "10", String.valueOf(reports.size()), "用镜头发现城市的温度。" }) {
			assertTrue(shown, TestSupport.shows(reporter, shown));
		}
		// More than 10 reports make the profile list page, so the offline failure and the later
		// full scroll are meaningful.
		assertTrue(reports.size() > 10);
		Colorful.failNextPage(Colorful.loaded(reporter.listView), reporter, R.string.color_littlereport_get_detail_fail);
		assertEquals(reports, Colorful.scrollToEnd(reporter.listView, R.id.reporter_detail_title));
		// Row 0 is the reporter's newest report, so its title is reports.get(0).
		reporter.listView.performItemClick(null, 0, 0);
		ColorReportDetailActivity detail = TestSupport.next(reporter, ColorReportDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(detail, reports.get(0)));
	}
}
