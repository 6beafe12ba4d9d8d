/*
 * Drives the home screen under Robolectric after seeding SharedPreferences with encrypted saved
 * logins, so each start logs in as the login screens' auto-login would. Tests cover the message
 * list shown to a teacher or a parent, the six-item menu, opening a topic, the banner's sign-up
 * and report buttons for different users, exit through the back button, and a server that accepts
 * connections but never answers. Expected texts come from the backend's seeded data; the page
 * indicator's private pageCount is read by reflection.
 */
package com.neusoft.education.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.views.colorfulactivities.ColorAttendActivity;
import com.neusoft.education.views.colorfulactivities.ColorDetailActivity;
import com.neusoft.education.views.colorfulactivities.ColorMainReportActivity;
import com.neusoft.education.views.sunnyface.QuestionDetialActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppLauncher;

/** The home screen: its list after a school login, menu, topics, banner buttons and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

	/** The school login that the school-paper screen saves with "auto login". */
	static void savedSchoolLogin(String account, String password, int role) {
		// Writes the school login under the keys the school-paper login screen uses, with account
		// and password encrypted by EncryptUtil and role 0 for a teacher or 1 for a parent, as the
		// tests below use them.
		RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreference_file", Context.MODE_PRIVATE).edit()
				.putBoolean("xxt_auto_login", true).putString("xxt_login_account", EncryptUtil.encrypt(account))
				.putString("xxt_login_password", EncryptUtil.encrypt(password)).putInt("xxt_login_role", role).commit();
	}

	/** The wireless-city login that its screen saves with "auto login". */
	public static void savedWirelessLogin(String mobile) {
		// The password is fixed, so the mobile number alone selects which backend user logs in and
		// what data the home shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("msdata", Context.MODE_PRIVATE).edit()
				.putString("p_usermobile", EncryptUtil.encrypt(mobile)).putString("p_password", EncryptUtil.encrypt("123456"))
				.putString("auto_login_wc", "1").commit();
	}

	private static int pages(HomeActivity home) {
		// Reads the indicator's private pageCount field by reflection because no getter exposes
		// the number of message pages; renaming that field breaks this helper.
		return (Integer) ReflectionHelpers.getField(home.findViewById(R.id.mainPageIndicator), "pageCount");
	}

	@Test
	public void teacherSeesTheParentsMessages() throws Exception {
		// A teacher gets the parents' messages spread over two indicator pages, and the third
		// child of scrollLayout must be GONE.
		savedSchoolLogin("T1001", "111111", 0);
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		assertTrue(TestSupport.shows(home, "张老师您好，小雨这两天感冒了，明天请假一天。"));
		assertTrue(TestSupport.shows(home, "家长留言"));
		assertEquals(2, pages(home));
		assertEquals(View.GONE, home.scrollLayout.getChildAt(2).getVisibility());
	}

	@Test
	public void parentSeesTheTeachersMessagesToTheRememberedChild() throws Exception {
		savedSchoolLogin("13600000002", "222222", 1);
		// Remembers the child under the key formed from the account plus "_child_id", so the
		// parent sees the teachers' messages for that child rather than for the other of the two.
		RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreference_file", Context.MODE_PRIVATE).edit()
				.putString("13600000002_child_id", "S0010").commit();
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		assertTrue(TestSupport.shows(home, "子墨今天午睡很好，午饭也吃得很香。"));
		assertTrue(TestSupport.shows(home, "教师留言"));
		// This parent's messages fit on a single page.
		assertEquals(1, pages(home));
	}

	@Test
	public void wirelessLoginOfATeacherShowsHisParentsMessages() throws Exception {
		// Only a wireless-city login is saved, yet the home still shows the parents' messages for
		// this teacher, so no saved school login is needed for them.
		savedWirelessLogin("13700000001");
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		assertTrue(TestSupport.shows(home, "张老师，子涵的作文本落在教室了，麻烦您帮忙找一下。"));
	}

	@Test
	public void menuOpensEachModule() throws Exception {
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		GridView menu = (GridView) home.findViewById(R.id.homeMenu);
		// Expected targets by menu position, relative to the views package; reordering the menu
		// means reordering this array.
		String[] first = { "schoolpaper.LoginActivity", "sunnyface.Face2SunActivityGroup", "colorfulactivities.ColorMainActivity",
				"achievementquery.AchievementQueryActivity", "schoolquery.SchoolQueryActivity", "animation.AnimationWapActivity" };
		assertEquals(6, menu.getCount());
		for (int i = 0; i < 6; i++) {
			// getNextStartedActivity removes the intent it returns, so each iteration checks only
			// the screen its own click started.
			menu.performItemClick(menu.getChildAt(i), i, i);
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals("com.neusoft.education.views." + first[i], next.getComponent().getClassName());
		}
	}

	@Test
	public void topicOpensItsQuestion() throws Exception {
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		String title = HomeStartTest.newestTopic();
		// The first child of scrollLayout holds the newest topic; its title appears on the
		// question screen only after that screen's load, hence the wait.
		home.scrollLayout.getChildAt(0).performClick();
		QuestionDetialActivity question = TestSupport.next(home, QuestionDetialActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(question, title));
	}

	@Test
	public void bannerShowsTheCurrentActivityAndOpensIt() throws Exception {
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		// The banner image arrives from a worker thread, so the test waits for the drawable before
		// clicking.
		TestSupport.waitFor(() -> home.bannerImage.getDrawable() != null);
		home.bannerImage.performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ColorDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The banner passes the activity id as "activityid", while the report and sign-up screens
		// below receive it as "activityId".
		assertEquals("A101", detail.getStringExtra("activityid"));
		home.reportButton.performClick();
		// With no wireless login saved, report leads to the wireless-city login screen instead of
		// the report screen.
		assertEquals(WieelessCityLoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reporterMayReportButNotSignUp() throws Exception {
		// This account is already a reporter: sign-up is refused with a toast, while report opens
		// the report screen for the same activity.
		savedWirelessLogin("13800000001");
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		home.signUpButton.performClick();
		TestSupport.waitFor(() -> "您已是小记者，无需重复报名，可直接发布报道".equals(ShadowToast.getTextOfLatestToast()));
		home.reportButton.performClick();
		// The report screen starts only after a server answer, so peek without consuming, then let
		// TestSupport.next take and build it.
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		ColorMainReportActivity report = TestSupport.next(home, ColorMainReportActivity.class);
		assertEquals("A101", report.getIntent().getStringExtra("activityId"));
	}

	@Test
	public void userWhoMaySignUpOpensTheSignUp() throws Exception {
		// This account has not signed up yet, so sign-up starts the attend screen for the current
		// activity after the server answers.
		savedWirelessLogin("13600000001");
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		home.signUpButton.performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent signUp = shadowOf(home).getNextStartedActivity();
		assertEquals(ColorAttendActivity.class.getName(), signUp.getComponent().getClassName());
		assertEquals("A101", signUp.getStringExtra("activityId"));
	}

	@Test
	public void exitClosesEveryScreenAndForgetsTheLogins() throws Exception {
		savedWirelessLogin("13800000001");
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		assertTrue(AppState.isWirelessLoggedIn);
		home.settingButton.performClick();
		// Opening settings first lets the test prove that exit closes every screen, not only the
		// home.
		SettingActivity setting = TestSupport.next(home, SettingActivity.class);
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.home_page_exit), ((TextView) dialog.findViewById(R.id.dialogCon)).getText().toString());
		// bt3 dismisses the exit dialog and the home stays open; bt1 below confirms it, which
		// finishes both screens and clears the wireless login state.
		dialog.findViewById(R.id.bt3).performClick();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
		assertTrue(home.isFinishing() && setting.isFinishing());
		assertFalse(AppState.isWirelessLoggedIn);
		assertNull(AppState.wirelessMobile);
	}

	@Test
	public void bannerTimeOutShowsItsMessageAndTheHomeGoesOn() throws Exception {
		List<Socket> held = new CopyOnWriteArrayList<>();
		String base = System.getProperty("education.baseurl");
		// A loopback server that accepts connections but never writes, so the app's requests hang
		// until its own timeout fires.
		try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// Keeps every accepted socket open in held; accept throws once the server socket
			// closes, which ends this thread.
			new Thread(() -> {
				try {
					while (true) {
						held.add(silent.accept());
					}
				} catch (Exception closed) {
				}
			}).start();
			System.setProperty("education.baseurl", "http://127.0.0.1:" + silent.getLocalPort() + "/city-services/");
			// firstLaunch is set to false before HomeActivity is built directly, without going
			// through AppLauncher.launchHome.
			AppState.firstLaunch = false;
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			// Waits 15 s of real time for the hung requests to reach their timeout; waitFor then
			// has up to 20 s more to see the timeout toast.
			Thread.sleep(15000);
			TestSupport.waitFor(() -> home.getString(R.string.home_bf_load_timeout).equals(ShadowToast.getTextOfLatestToast()));
			// Waits until the silent server has accepted two connections from the home's requests.
			TestSupport.waitFor(() -> held.size() == 2);
		} finally {
			System.setProperty("education.baseurl", base);
			// try-with-resources has already closed the server socket when this runs; closing the
			// held sockets ends the hung connections so the app's threads can finish before
			// AppTestBase settles.
			for (Socket s : held) {
				s.close();
			}
		}
	}
}
