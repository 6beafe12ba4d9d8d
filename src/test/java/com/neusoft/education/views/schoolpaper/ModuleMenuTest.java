/*
 * Checks where each button of the teacher's and the parent's module menus leads, depending on the
 * account. A button can start a screen or a link, show a "not opened" toast, or show a
 * three-button dialog. The private click() waits for any of these three outcomes and hands back
 * the started Intent, if there is one, for the assertions. Menus are reached through XxtLogin.as,
 * which logs in on a fresh login screen and builds the screen that login opens.
 */
package com.neusoft.education.views.schoolpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.views.schoolpaper.homeschool.ChooseChildrenActivity;
import com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolActivity;
import com.neusoft.education.views.schoolpaper.oa.OAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's and the parent's module menus. */
@RunWith(RobolectricTestRunner.class)
public class ModuleMenuTest extends AppTestBase {

	/** Clicks a menu button and waits for the screen it opens or the message it shows. */
	private static Intent click(Activity menu, int button) {
		// The toast count is taken before the click, so a new toast is noticed even when its text
		// equals the previous one.
		int toasts = ShadowToast.shownToastCount();
		menu.findViewById(button).performClick();
		// peekNextStartedActivity only looks at the started Intent. getNextStartedActivity below
		// takes it, and returns null when the click led to a toast or a dialog.
		TestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts
				|| ShadowDialog.getLatestDialog() instanceof ThreeButtonDialog && ShadowDialog.getLatestDialog().isShowing());
		return shadowOf(menu).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/**
	 * A link is a VIEW Intent whose data string contains "/files/" plus the file name. The data
	 * string is also the assertion's failure message.
	 */
	private static void assertLink(String file, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().contains("/files/" + file));
	}

	/**
	 * The latest dialog must show the "not yet opened" text in dialogCon, and its bt2 button must
	 * close it.
	 */
	private static void assertNotOpened(Activity menu) {
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals(menu.getString(R.string.xxt_immediately_opened), ((TextView) alert.findViewById(R.id.dialogCon)).getText().toString());
		alert.findViewById(R.id.bt2).performClick();
		assertTrue(!alert.isShowing());
	}

	@Test
	public void teacherMenu() {
		// This teacher account opens home-school and OA, gets the sync-classroom link, and only a
		// toast for the video module.
		TeacherChooseModuleActivity menu = XxtLogin.as(TeacherChooseModuleActivity.class, false, "T1001", "111111");
		assertOpens(HomeSchoolActivity.class, click(menu, R.id.home_school));
		assertOpens(OAActivity.class, click(menu, R.id.other));
		assertLink("tong.html", click(menu, R.id.sync_classroom));
		click(menu, R.id.kindergarten_vedio);
		assertEquals("您尚未开通宝贝视频业务", ShadowToast.getTextOfLatestToast());

		// Another teacher account has the video module, so the same button opens its link.
		assertLink("bbvideo.html", click(XxtLogin.as(TeacherChooseModuleActivity.class, false, "T1003", "333333"), R.id.kindergarten_vedio));
		// A third account gets the "not opened" dialog for sync classroom instead of the link.
		TeacherChooseModuleActivity notOpened = XxtLogin.as(TeacherChooseModuleActivity.class, false, "T1002", "222222");
		click(notOpened, R.id.sync_classroom);
		assertNotOpened(notOpened);
	}

	@Test
	public void parentMenu() {
		// A single-child parent account reaches the parent menu directly, with the same outcomes
		// as the first teacher except OA.
		ParentChooseModuleActivity menu = XxtLogin.as(ParentChooseModuleActivity.class, true, "13600000001", "111111");
		assertOpens(HomeSchoolActivity.class, click(menu, R.id.home_school));
		assertLink("tong.html", click(menu, R.id.sync_classroom));
		click(menu, R.id.kindergarten_vedio);
		assertEquals("您尚未开通宝贝视频业务", ShadowToast.getTextOfLatestToast());

		// This parent has several children. Choosing the second one opens a menu for which the
		// video and sync-classroom outcomes are the other way round.
		ChooseChildrenActivity chooser = XxtLogin.as(ChooseChildrenActivity.class, true, "13600000002", "222222");
		GridView grid = (GridView) chooser.findViewById(R.id.children);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ParentChooseModuleActivity kindergarten = TestSupport.next(chooser, ParentChooseModuleActivity.class);
		assertLink("bbvideo.html", click(kindergarten, R.id.kindergarten_vedio));
		click(kindergarten, R.id.sync_classroom);
		assertNotOpened(kindergarten);
	}
}
