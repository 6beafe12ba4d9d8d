/*
 * Covers the school login screen: empty-field checks, a wrong password, a role change during the
 * request, and parents with one, several or no children. It also covers the saved login being
 * restored when the app starts again. XxtLogin.type builds a fresh login screen for each attempt.
 * The first test instead reaches the screen through the home menu. The app-wide AppState fields
 * are checked after each login to confirm who is logged in, with which role and which child.
 */
package com.neusoft.education.views.schoolpaper;

import static com.neusoft.education.TestSupport.next;
import static com.neusoft.education.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.schoolpaper.homeschool.ChooseChildrenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** The school login from the home menu, the child chooser and the saved login. */
@RunWith(RobolectricTestRunner.class)
public class SchoolPaperLoginTest extends AppTestBase {

	/**
	 * The toast is read right after the click with no wait, so these empty-field checks must show
	 * their message during the click itself.
	 */
	private static String click(LoginActivity login) {
		login.findViewById(R.id.login).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void teacherLogsInFromTheHomeMenu() throws Exception {
		Activity home = AppLauncher.launchHome();
		GridView menu = (GridView) home.findViewById(R.id.homeMenu);
		// Item 0 of the home menu opens the school login screen.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		LoginActivity login = next(home, LoginActivity.class);
		assertEquals(login.getString(R.string.xxt_account_can_not_be_empty), click(login));
		((TextView) login.findViewById(R.id.account)).setText("  ");
		// An account of only spaces is rejected as empty, like no account at all.
		assertEquals(login.getString(R.string.xxt_account_can_not_be_empty), click(login));
		((TextView) login.findViewById(R.id.account)).setText("T1001");
		// With the account filled in, the password is checked next.
		assertEquals(login.getString(R.string.xxt_password_can_not_be_empty), click(login));

		// The wrong-password attempt runs on its own fresh login screen, which waits for the
		// server's toast.
		XxtLogin.type(false, "T1001", "000000");
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		((TextView) login.findViewById(R.id.password)).setText("111111");
		login.findViewById(R.id.login).performClick();
		// the progress dialog can be cancelled: the role changes while the teacher's answer is on its way
		login.findViewById(R.id.parent).performClick();
		// Tapping "parent" while the teacher's request is running must not change the outcome: the
		// teacher menu still opens with role 0.
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertTrue(shows(next(login, TeacherChooseModuleActivity.class), "张丽华"));
		assertTrue(AppState.isLoggedIn);
		assertEquals(0, AppState.loginRole);
	}

	@Test
	public void parentReachesTheMenuThroughTheirChildren() {
		// A parent with one child goes straight to the menu, which shows that child.
		assertTrue(shows(XxtLogin.as(ParentChooseModuleActivity.class, true, "13600000001", "111111"), "刘小雨"));

		ChooseChildrenActivity chooser = XxtLogin.as(ChooseChildrenActivity.class, true, "13600000002", "222222");
		assertTrue(shows(chooser, "周子涵") && shows(chooser, "周子墨"));
		GridView grid = (GridView) chooser.findViewById(R.id.children);
		// Picking the second child opens the menu for that child.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertTrue(shows(next(chooser, ParentChooseModuleActivity.class), "周子墨"));
		// the chosen child is remembered for this parent: the next login skips the chooser
		assertTrue(shows(XxtLogin.as(ParentChooseModuleActivity.class, true, "13600000002", "222222"), "周子墨"));

		// A parent with no children gets the "no child" toast, starts no screen and stays logged
		// out.
		LoginActivity none = XxtLogin.type(true, "13600000003", "333333");
		assertEquals(none.getString(R.string.xxt_no_child), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(none).getNextStartedActivity());
		assertTrue(!AppState.isLoggedIn);
	}

	@Test
	public void savedLoginIsFilledInAndUsedAtTheNextStart() throws Exception {
		// A login screen built with an empty Intent, as the home menu opens it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		login.findViewById(R.id.parent).performClick();
		// Ticking auto-login makes the account, password and role be kept for the next start.
		login.findViewById(R.id.auto_login).performClick();
		((TextView) login.findViewById(R.id.account)).setText("13600000002");
		((TextView) login.findViewById(R.id.password)).setText("222222");
		login.findViewById(R.id.login).performClick();
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		ChooseChildrenActivity chooser = next(login, ChooseChildrenActivity.class);
		GridView grid = (GridView) chooser.findViewById(R.id.children);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// Closes every open screen, so the next launch starts as a fresh app start.
		AppManager.finishAll();

		// On start, the saved login is used again: logged in, with role 1 (parent) and the second
		// child chosen before, id S0010.
		AppLauncher.launchHome();
		assertTrue(AppState.isLoggedIn);
		assertEquals(1, AppState.loginRole);
		assertEquals("S0010", AppState.currentChild.getId());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		assertEquals("13600000002", ((TextView) again.findViewById(R.id.account)).getText().toString());
		assertEquals("222222", ((TextView) again.findViewById(R.id.password)).getText().toString());
		// The reopened screen shows the saved account and password, with auto-login ticked and the
		// parent role selected.
		assertTrue(((CheckBox) again.findViewById(R.id.auto_login)).isChecked() && ((RadioButton) again.findViewById(R.id.parent)).isChecked());
	}
}
