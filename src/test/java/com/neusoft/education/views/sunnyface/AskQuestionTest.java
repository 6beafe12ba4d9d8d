/*
 * Drives the question-asking screen under Robolectric. A guest who taps the group's write button
 * is sent through the wireless-city login and back, picks an age and a hotspot from popups, and
 * submits. The kept record is then checked in the backend table and in both list tabs. The other
 * cases set the login first with Screens.login and build the screen directly with ask(). They
 * check that a bad title or bad details stop at a toast before any confirmation dialog, and that a
 * refused send leaves the screen open.
 */
package com.neusoft.education.views.sunnyface;

import static com.neusoft.education.views.sunnyface.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.WieelessCityLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Asking a question from the group's write button. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest extends AppTestBase {

	/**
	 * Builds the screen from a plain Intent and runs setup() (create, start, resume), so the
	 * callers set the login state beforehand; a guest's screen finishes at once, as the first test
	 * shows.
	 */
	private static AskQuestionActivity ask() {
		return Robolectric.buildActivity(AskQuestionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class)).setup().get();
	}

	/**
	 * Types both fields and then presses commit; click idles the main looper, so any toast or
	 * dialog the commit raises already exists on return.
	 */
	private static void fill(AskQuestionActivity screen, String title, String details) {
		type(screen, R.id.title_edittext, title);
		type(screen, R.id.detials_edittext, details);
		click(screen, R.id.commit_button);
	}

	@Test
	public void aGuestLogsInAsksAndTheQuestionShowsInTheListAndMyQuestions() throws Exception {
		ActivityController<Face2SunActivityGroup> group = group();
		click(group.get(), R.id.face_to_sun_write_button);
		// With no login, the screen the write button opens finishes immediately and starts the
		// login with sunnyFace set to 1, unlike the 0 that the my-questions tab and the reply
		// button send.
		AskQuestionActivity first = TestSupport.next(group.get(), AskQuestionActivity.class);
		assertTrue(first.isFinishing());
		WieelessCityLoginActivity login = TestSupport.next(first, WieelessCityLoginActivity.class);
		assertEquals(1, login.getIntent().getIntExtra("sunnyFace", 0));
		type(login, R.id.account, "13800000004");
		type(login, R.id.password, "123456");
		click(login, R.id.login);
		// Login completes asynchronously, so the test polls for the login screen finishing before
		// it reads AppState.
		TestSupport.waitFor(() -> login.isFinishing());
		assertTrue(AppState.isWirelessLoggedIn);
		AskQuestionActivity screen = TestSupport.next(login, AskQuestionActivity.class);

		click(screen, R.id.age_textview);
		// Popup choices are clicked through the popup's content view; picking the fourth age
		// option here is kept as age "3" in the stored record, checked below.
		screen.agePopup.getContentView().findViewById(R.id.text_bt_4).performClick();
		assertEquals("初中", text(screen, R.id.age_textview));
		click(screen, R.id.young_textview);
		screen.hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt4).performClick();
		assertEquals("升学择校", text(screen, R.id.young_textview));
		// Each popup must close itself after a choice, or the later clicks would land behind it.
		assertFalse(screen.agePopup.isShowing() || screen.hotspotPopup.isShowing());
		String title = "初三孩子该选哪类高中";
		// The title is padded with spaces, and the kept title is expected without them, so the
		// screen trims before it sends.
		fill(screen, " " + title + " ", "孩子成绩中上，想了解普通高中和职业高中的区别。");
		answer(screen.getString(R.string.addConfirmation), AlertDialog.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> screen.isFinishing());
		assertEquals("提问成功，请耐心等待专家解答", ShadowToast.getTextOfLatestToast());
		// questions() sorts by date with the newest first, so index 0 is the question just asked.
		JSONObject kept = questions().get(0);
		assertEquals(title, kept.getString("title"));
		assertEquals("13800000004", kept.getString("mobile"));
		assertEquals("3", kept.getString("age"));
		assertEquals("3", kept.getString("hotspot"));

		// back() replays pause, stop, restart and resume, which makes the group reload its
		// embedded topic list, with the new title in the top row.
		back(group);
		GambitClassificationActivity topics = embedded(group.get(), "gambit_classification", GambitClassificationActivity.class);
		TestSupport.waitFor(() -> !topics.progressDialog.isShowing());
		assertEquals(title, rows(topics.listView, R.id.itemstyle_top_view_title).get(0));
		click(group.get(), R.id.face_to_sun_my_question_button);
		MyQuestionActivity mine = embedded(group.get(), "my_question", MyQuestionActivity.class);
		TestSupport.waitFor(() -> !mine.progressDialog.isShowing());
		assertEquals(title, rows(mine.listView, R.id.itemstyle_top_view_title).get(0));
	}

	@Test
	public void titleAndDetailsAreCheckedBeforeAnythingIsSent() throws Exception {
		login("13800000004");
		AskQuestionActivity screen = ask();
		// The table size is taken before the attempts so the test can prove that none of them
		// reached the server.
		int before = questions().size();
		// A title of spaces only counts as empty.
		fill(screen, "  ", "孩子成绩中上，想了解高中的情况。");
		assertEquals(screen.getString(R.string.please_input_title), ShadowToast.getTextOfLatestToast());
		fill(screen, "选高中", "");
		assertEquals(screen.getString(R.string.please_input_detial), ShadowToast.getTextOfLatestToast());
		// A 2-character title and, next, a 21-character one both get the length warning, while the
		// 3-character title used elsewhere passes this check.
		fill(screen, "高中", "孩子成绩中上，想了解高中的情况。");
		assertEquals(screen.getString(R.string.input_title_warm), ShadowToast.getTextOfLatestToast());
		fill(screen, "孩子明年中考想了解普通高中与职业高中的区别", "孩子成绩中上，想了解高中的情况。");
		assertEquals(screen.getString(R.string.input_title_warm), ShadowToast.getTextOfLatestToast());
		// The details have 7 characters plus trailing spaces; the spaces don't count toward the
		// length, so the details warning appears, while 16-character details pass.
		fill(screen, "选高中", "想了解高中情况        ");
		assertEquals(screen.getString(R.string.input_detial_warm), ShadowToast.getTextOfLatestToast());
		// No confirmation dialog was ever raised, so no attempt got past the local checks.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(before, questions().size());
	}

	@Test
	public void aRefusedQuestionKeepsTheScreenWithTheServersMessage() {
		// The test backend refuses a send from this mobile and answers with the message the toast
		// is expected to show.
		login("13000000000");
		AskQuestionActivity screen = ask();
		fill(screen, "选高中", "孩子成绩中上，想了解高中的情况。");
		answer(screen.getString(R.string.addConfirmation), AlertDialog.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> "请先登录无线城市".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// On a refusal the screen stays open, so the typed question is not lost.
		assertFalse(screen.isFinishing());
	}
}
