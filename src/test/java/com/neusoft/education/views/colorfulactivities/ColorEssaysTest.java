/*
 * Tests the essay activity of the colourful section: the paged essay list, likes from the list and
 * from an essay, the activity's detail and sending a new essay. essays() opens the colourful
 * screen once per test, reuses it through the main field, switches to the essay tab and waits for
 * the list to load. Expected data is read from the backend's tables through Colorful, then
 * compared with what the screens show.
 */
package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.WieelessCityLoginActivity;
import com.neusoft.education.vo.colorful.ThreeLoveItem;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The essay activity: list, likes, essay detail, the activity's detail and a new essay. */
@RunWith(RobolectricTestRunner.class)
public class ColorEssaysTest extends AppTestBase {

	/**
	 * Set on the first essays() call. JUnit makes a new instance for each test, so it is shared
	 * only within one test.
	 */
	private ColorMainActivity main;

	private ColorGroupTwoActivity essays() throws Exception {
		if (main == null) {
			main = Colorful.open();
		}
		// The tab is clicked on every call, so a later call reloads the list. The essay-form test
		// relies on this to see its new essay.
		Colorful.click(main.findViewById(R.id.colorful_main_activity));
		ColorGroupTwoActivity two = Colorful.tab(main, ColorGroupTwoActivity.class);
		Colorful.loaded(two.listView);
		return two;
	}

	private static ThreeLoveItem item(ColorGroupTwoActivity two, int row) {
		return (ThreeLoveItem) two.listView.getItemAtPosition(row);
	}

	@Test
	public void essaysShowBannerAdvertiseAndEveryPageAndARowOpensItsEssay() throws Exception {
		ColorGroupTwoActivity two = essays();
		TestSupport.waitFor(() -> two.webImage.getDrawable() != null);
		assertTrue(TestSupport.shows(two, "写下你心中的“三爱”故事，优秀作品有证书！"));
		// Expected titles come from the backend's "essays" records with activity id A102.
		List<String> all = Colorful.newest("essays", e -> "A102".equals(e.optString("activityid")), "date", "title");
		// More than 20 essays means the list has to page.
		assertTrue(all.size() > 20);
		// A page load is made to fail with the list's failure message before scrolling. The full
		// title list must still come out equal afterwards, so a failed page is loaded again.
		Colorful.failNextPage(two.listView, two, R.string.color_grouptwo_get_list_fail);
		assertEquals(all, Colorful.scrollToEnd(two.listView, R.id.colorful_three_title));
		// Row index 3 opens the essay whose title is all.get(3).
		two.listView.performItemClick(null, 3, 3);
		ColorBillDetailsActivity essay = TestSupport.next(two, ColorBillDetailsActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(essay, all.get(3)));
	}

	@Test
	public void likeFromTheEssayListRaisesTheRowCount() throws Exception {
		ColorGroupTwoActivity two = essays();
		// Logged in only after the list has loaded, so the like uses this mobile.
		Colorful.loggedIn("13800000002");
		View row = two.listView.getChildAt(0);
		TextView count = row.findViewById(R.id.colorful_top_no);
		int before = Integer.parseInt(count.getText().toString());
		Colorful.click(row.findViewById(R.id.colorful_top));
		// The row's count rises by one, for example from 5 to 6. The last "likes" record names the
		// row's newsid and the mobile.
		TestSupport.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));
		JSONObject like = Colorful.last("likes");
		assertEquals(item(two, 0).getNewsId(), like.getString("newsid"));
		assertEquals("13800000002", like.getString("mobile"));
	}

	@Test
	public void essayDetailShowsTheEssayAndLikesIt() throws Exception {
		ColorGroupTwoActivity two = essays();
		ThreeLoveItem item = item(two, 1);
		two.listView.performItemClick(null, 1, 1);
		ColorBillDetailsActivity essay = TestSupport.next(two, ColorBillDetailsActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(essay, item.getTitle()));
		assertTrue(TestSupport.shows(essay, item.getContent()));
		assertTrue(TestSupport.shows(essay, "(" + item.getGoodCount() + ")"));
		// The first click without a login only shows please_login_city.
		Colorful.click(essay.findViewById(R.id.billDetailDing));
		Colorful.toast(essay, R.string.please_login_city);
		Colorful.loggedIn("13800000002");
		Colorful.click(essay.findViewById(R.id.billDetailDing));
		// After a login the click closes the detail. The essay's good count in the backend is one
		// higher, for example "7" becomes "8".
		TestSupport.waitFor(essay::isFinishing);
		assertEquals(String.valueOf(Integer.parseInt(item.getGoodCount()) + 1),
				Colorful.newest("essays", e -> item.getNewsId().equals(e.optString("motionid")), "date", "good").get(0));
	}

	@Test
	public void essayActivityDetailOpensTheEssayFormOfThatActivity() throws Exception {
		ColorGroupTwoActivity two = essays();
		Colorful.click(two.findViewById(R.id.threelove_detail));
		ColorDetailActivity detail = TestSupport.next(two, ColorDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(detail, "三爱征文：爱学习 爱劳动 爱祖国"));
		// Without a login, join opens the login screen. After a login it opens the essay form with
		// the "activityId" extra "A102".
		Colorful.click(detail.findViewById(R.id.joinImageView));
		TestSupport.next(detail, WieelessCityLoginActivity.class);
		Colorful.loggedIn("13800000002");
		Colorful.click(detail.findViewById(R.id.joinImageView));
		assertEquals("A102", TestSupport.next(detail, ColorThreeLoveJoinActivity.class).getIntent().getStringExtra("activityId"));
	}

	@Test
	public void essayFormChecksEachFieldAndTheEssayJoinsTheList() throws Exception {
		ColorGroupTwoActivity two = essays();
		Colorful.click(two.findViewById(R.id.threelove_join));
		TestSupport.next(two, WieelessCityLoginActivity.class);
		Colorful.loggedIn("13800000002");
		Colorful.click(two.findViewById(R.id.threelove_join));
		ColorThreeLoveJoinActivity form = TestSupport.next(two, ColorThreeLoveJoinActivity.class);
		// A 0–999 suffix makes it unlikely that the new title matches an earlier essay at the top
		// of the list.
		String title = "我爱我的学校" + System.currentTimeMillis() % 1000;
		// Each step gives the toast expected on submit, the field to fill next, and its value.
		// Each field first gets an over-long value (21, 51, 21 and 1001 characters) and then a
		// valid one. For example, the first submit on the empty form shows
		// color_verification_name, and the second, after 21 characters, shows
		// color_verification_name_length.
		Object[][] steps = { { R.string.color_verification_name, R.id.threelovename, "长".repeat(21) },
				{ R.string.color_verification_name_length, R.id.threelovename, "王小乐" },
				{ R.string.color_verification_school, R.id.threeloveschool, "校".repeat(51) },
				{ R.string.color_verification_school_length, R.id.threeloveschool, "深圳市福田区实验小学" },
				{ R.string.color_verification_title, R.id.threelovetitle, "题".repeat(21) },
				{ R.string.color_verification_title_length, R.id.threelovetitle, title },
				{ R.string.color_verification_content, R.id.threelovecontent, "文".repeat(1001) },
				{ R.string.color_verification_content_length, R.id.threelovecontent, "学校的图书馆很大，老师们很关心我们，我爱我的学校。" } };
		for (Object[] step : steps) {
			Colorful.click(form.findViewById(R.id.joinImageView));
			Colorful.toast(form, (Integer) step[0]);
			Colorful.type(form, (Integer) step[1], (String) step[2]);
		}
		// With every field valid, submit asks for confirmation. The form then closes and shows the
		// success toast.
		Colorful.click(form.findViewById(R.id.joinImageView));
		Colorful.confirm();
		TestSupport.waitFor(form::isFinishing);
		Colorful.toast("提交成功，感谢您的参与");
		JSONObject essay = Colorful.last("essays");
		assertEquals("13800000002", essay.getString("mobile"));
		assertEquals("A102", essay.getString("activityid"));
		// essays() reloads the tab, and the new essay's title must be the first row.
		assertEquals(title, Colorful.rows(essays().listView, R.id.colorful_three_title).get(0));
	}
}
