/*
 * Tests the report search and the user's own report list, both reached from the reports tab of the
 * colorful hub. Each search first picks a type (reporter name, title or content) from a popup. It
 * then types text and opens a result screen, which is compared with the backend "reports" table
 * filtered the same way, newest first. The "my reports" list needs the wireless login. It must
 * list the user's reports, allow a like that raises the row count and adds a like record, and open
 * a report's detail.
 */
package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.vo.colorful.SearchItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the reports and the user's own reports. */
@RunWith(RobolectricTestRunner.class)
public class ColorSearchTest extends AppTestBase {

	/**
	 * The choose button shows the type popup, and the type is tapped inside that popup's content
	 * view before the text is typed and searched. The result screen is returned only after its
	 * list has an adapter.
	 */
	private static ColorSearchActivity search(ColorGroupOneActivity one, int type, String text) {
		Colorful.click(one.findViewById(R.id.colorful_choose_LY));
		Colorful.click(one.searchTypePopup.getContentView().findViewById(type));
		Colorful.type(one, R.id.colorful_input, text);
		Colorful.click(one.findViewById(R.id.searchBT));
		ColorSearchActivity result = TestSupport.next(one, ColorSearchActivity.class);
		Colorful.loaded(result.listView);
		return result;
	}

	/**
	 * Reads the news id from the SearchItem behind a result row, as the detail screen must receive
	 * it.
	 */
	private static String id(ColorSearchActivity result, int row) {
		return ((SearchItem) result.listView.getItemAtPosition(row)).getNewsId();
	}

	@Test
	public void searchFindsReportsByReporterNameTitleOrContentAndOpensOne() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// Searching with no text only shows the "please input" prompt and opens no result screen.
		Colorful.click(one.findViewById(R.id.searchBT));
		Colorful.toast(one, R.string.color_please_input);

		ColorSearchActivity byName = search(one, R.id.color_choose_name, "黄诗雨");
		assertTrue(TestSupport.shows(byName, byName.getString(R.string.color_search_result)));
		byName.listView.performItemClick(null, 0, 0);
		ColorReportDetailActivity detail = TestSupport.next(byName, ColorReportDetailActivity.class);
		// The detail opened from row 0 must carry the same news id as that result row.
		assertEquals(id(byName, 0), detail.newsId);
		// A name search returns the reporter's reports from every activity, unlike the profile
		// list, which keeps activity A101 only.
		assertEquals(Colorful.newest("reports", r -> "13800000012".equals(r.optString("mobile")), "date", "title"),
				Colorful.scrollToEnd(byName.listView, R.id.colorful_report_title));

		// Each search starts again from the same reports tab, so a new result screen is opened for
		// each type.
		ColorSearchActivity byTitle = search(one, R.id.color_choose_title, "公园");
		List<String> titles = Colorful.newest("reports", r -> r.optString("title").contains("公园"), "date", "title");
		// Requiring more than one match keeps the title and content comparisons from passing on a
		// single row.
		assertTrue(titles.size() > 1);
		assertEquals(titles, Colorful.scrollToEnd(byTitle.listView, R.id.colorful_report_title));

		ColorSearchActivity byContent = search(one, R.id.color_choose_content, "志愿者");
		List<String> contents = Colorful.newest("reports", r -> r.optString("content").contains("志愿者"), "date", "content");
		assertTrue(contents.size() > 1);
		// Content results are compared by their content text, shown in colorful_content, not by
		// title.
		assertEquals(contents, Colorful.scrollToEnd(byContent.listView, R.id.colorful_content));
	}

	@Test
	public void myReportsListTheUsersReportsWhichCanBeLikedAndOpened() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		// The first tap, made before login, only prompts. After loggedIn the same button opens the
		// list.
		Colorful.click(one.findViewById(R.id.colorful_my_report));
		Colorful.toast(one, R.string.please_login_city);
		Colorful.loggedIn("13800000001");
		Colorful.click(one.findViewById(R.id.colorful_my_report));
		ColorMyReportActivity mine = TestSupport.next(one, ColorMyReportActivity.class);
		Colorful.loaded(mine.listView);
		assertTrue(TestSupport.shows(mine, mine.getString(R.string.color_my_result)));
		List<String> titles = Colorful.newest("reports", r -> "13800000001".equals(r.optString("mobile")), "date", "title");
		// The rows are read straight from the adapter without scrolling, so all of the user's
		// reports must arrive in the first load.
		assertEquals(titles, Colorful.rows(mine.listView, R.id.colorful_report_title));

		View row = mine.listView.getChildAt(0);
		TextView count = row.findViewById(R.id.colorful_top_no);
		int before = Integer.parseInt(count.getText().toString());
		// The user is already logged in here, so the first tap likes the report at once with no
		// prompt.
		Colorful.click(row.findViewById(R.id.colorful_top));
		TestSupport.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));
		JSONObject like = Colorful.last("likes");
		assertEquals("13800000001", like.getString("mobile"));

		mine.listView.performItemClick(null, 0, 0);
		ColorReportDetailActivity detail = TestSupport.next(mine, ColorReportDetailActivity.class);
		// Row 0 is the newest of the user's reports, so its title is titles.get(0).
		TestSupport.waitFor(() -> TestSupport.shows(detail, titles.get(0)));
	}
}
