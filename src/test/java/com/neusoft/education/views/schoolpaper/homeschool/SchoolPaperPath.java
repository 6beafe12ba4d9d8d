package com.neusoft.education.views.schoolpaper.homeschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.views.schoolpaper.LoginActivity;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;

/** The school paper's path from the app's start: home menu icon 0, login, the module menu; and the steps its screens share. */
public final class SchoolPaperPath {

	private SchoolPaperPath() {
	}

	/** Logs in from the home screen (role 0 teacher, 1 parent) and answers the module menu it opens. */
	public static Activity login(int role, String account, String password) throws Exception {
		Activity home = AppLauncher.launchHome();
		shadowOf((GridView) home.findViewById(R.id.homeMenu)).performItemClick(0);
		LoginActivity login = TestSupport.next(home, LoginActivity.class);
		login.findViewById(role == 0 ? R.id.teacher : R.id.parent).performClick();
		type(login, R.id.account, account);
		type(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent menu = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(menu.getComponent().getClassName()).asSubclass(Activity.class), menu).setup().get();
	}

	/** The home-school screen opened from the module menu, on the tab that the given button opens. */
	public static ActivityController<HomeSchoolActivity> homeSchool(int role, String account, String password, int tab) throws Exception {
		Activity menu = login(role, account, password);
		menu.findViewById(R.id.home_school).performClick();
		ActivityController<HomeSchoolActivity> hs = open(menu, HomeSchoolActivity.class);
		hs.get().findViewById(tab).performClick();
		return hs;
	}

	/** The screen embedded in an ActivityGroup under this id. */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static <T extends Activity> T child(ActivityGroup group, String id) {
		return (T) group.getLocalActivityManager().getActivity(id);
	}

	/** Builds the screen the last click started, keeping its controller to pause and resume it. */
	public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps a list row as the user does. */
	public static void tapRow(ListView list, int position) {
		list.performItemClick(null, position, 0);
	}

	/** Taps the row of the topic with this title once the list's data holds it. */
	public static void tapTopic(ListView list, String title) {
		TestSupport.waitFor(() -> topicRow(list, title) >= 0);
		tapRow(list, topicRow(list, title));
	}

	private static int topicRow(ListView list, String title) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Map && title.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("topic"))) {
				return i;
			}
		}
		return -1;
	}

	/** Presses a button of the dialog shown last (0 the first). */
	public static void pressDialogButton(int index) {
		((View) ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).buttons.get(index)).performClick();
	}

	/** Waits until the screen shows the text. */
	public static void waitShows(Activity activity, String text) {
		TestSupport.waitFor(() -> TestSupport.shows(activity, text));
	}
}
