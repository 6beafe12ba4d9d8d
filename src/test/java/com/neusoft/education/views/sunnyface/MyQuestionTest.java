/*
 * Covers the my-questions tab, the group's second tab. tab() presses the group button, takes the
 * embedded screen registered as my_question and waits until the loading dialog has been created
 * and closed. A guest is sent to the login, a user with questions gets them paged to the end, and
 * a user with none sees the empty picture.
 */
package com.neusoft.education.views.sunnyface;

import static com.neusoft.education.views.sunnyface.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.WieelessCityLoginActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My questions, the group's second tab. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionTest extends AppTestBase {

	private static MyQuestionActivity tab(Face2SunActivityGroup group) {
		click(group, R.id.face_to_sun_my_question_button);
		MyQuestionActivity screen = embedded(group, "my_question", MyQuestionActivity.class);
		TestSupport.waitFor(() -> screen.progressDialog != null && !screen.progressDialog.isShowing());
		return screen;
	}

	@Test
	public void aGuestIsSentToTheLogin() {
		Face2SunActivityGroup group = group().get();
		click(group, R.id.face_to_sun_my_question_button);
		// A guest is sent to the login with sunnyFace set to 0, not the 1 that the write button
		// uses.
		assertStarted(group, WieelessCityLoginActivity.class, "sunnyFace", 0);
	}

	@Test
	public void theUsersQuestionsArePagedUntilTheLastAndARowOpensTheQuestion() throws Exception {
		login("13600000002");
		// The user's own records, newest first, give the order the tab is expected to show.
		List<JSONObject> own = questions().stream().filter(q -> "13600000002".equals(q.optString("mobile")))
				.collect(Collectors.toList());
		List<String> titles = own.stream().map(q -> q.optString("title")).collect(Collectors.toList());
		ActivityController<Face2SunActivityGroup> group = group();
		MyQuestionActivity screen = tab(group.get());
		assertEquals(titles.subList(0, 10), rows(screen.listView, R.id.itemstyle_top_view_title));
		assertFalse(visible(screen.emptyImage));

		// Position 10 lies past the ten loaded rows, at the footer, so a click there starts no
		// activity.
		screen.listView.performItemClick(null, 10, 10);
		assertNull(shadowOf(group.get()).getNextStartedActivity());
		// This runs twice, so returning from a detail screen must reset the list to its first page
		// and still page through to the end each time.
		for (int i = 0; i < 2; i++) {
			screen.listView.performItemClick(null, 0, 0);
			QuestionDetialActivity detail = TestSupport.next(group.get(), QuestionDetialActivity.class);
			assertEquals(own.get(0).getString("questionid"), detail.questionId);
			back(group);
			TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
			assertEquals(10, rows(screen.listView, R.id.itemstyle_top_view_title).size());
			scrollToEnd(screen.listView);
			// The footer goes away only after the last page, so the wait ends when loading has
			// stopped and no footer is left.
			TestSupport.waitFor(() -> !screen.loading && screen.listView.getFooterViewsCount() == 0);
			assertEquals(titles, rows(screen.listView, R.id.itemstyle_top_view_title));
			assertFalse(screen.hasMore);
		}
	}

	@Test
	public void noQuestionsShowTheEmptyPicture() {
		// A user with no questions gets the empty picture and a list with no rows, not even a
		// footer.
		login("13800000001");
		MyQuestionActivity screen = tab(group().get());
		TestSupport.waitFor(() -> visible(screen.emptyImage));
		assertEquals(0, screen.listView.getCount());
	}
}
