package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.WieelessCityLoginActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** Drives the colorful screens as a user does, from the app's start (home menu icon 2). */
final class Colorful {

	private Colorful() {
	}

	static ColorMainActivity open() throws Exception {
		Activity home = AppLauncher.launchHome();
		GridView menu = home.findViewById(R.id.homeMenu);
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		return TestSupport.next(home, ColorMainActivity.class);
	}

	/** The screen the group shows in its container. */
	static <T extends Activity> T tab(ActivityGroup group, Class<T> type) {
		return type.cast(group.getLocalActivityManager().getActivity("Module1"));
	}

	/** Waits until the list has its first page. */
	static ListView loaded(ListView list) {
		TestSupport.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	static ColorGroupOneActivity reports() throws Exception {
		return reports(open());
	}

	/** The reports tab, once its list has its first page. */
	static ColorGroupOneActivity reports(ColorMainActivity main) {
		ColorGroupOneActivity one = tab(main, ColorGroupOneActivity.class);
		loaded(one.listView);
		return one;
	}

	/** What the wireless-city login leaves behind. */
	static void loggedIn(String mobile) {
		AppState.isWirelessLoggedIn = true;
		AppState.wirelessMobile = mobile;
	}

	/** The wireless-city login screen the given one opened: the user types the mobile and service password. */
	static void login(Activity from, String mobile) {
		WieelessCityLoginActivity login = Robolectric.buildActivity(WieelessCityLoginActivity.class, started(from)).setup().get();
		type(login, R.id.account, mobile);
		type(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		TestSupport.waitFor(() -> login.isFinishing());
		assertEquals(mobile, AppState.wirelessMobile);
	}

	/** The Intent of the screen that the given one started, waiting for a worker thread to start it. */
	static Intent started(Activity from) {
		Intent[] next = new Intent[1];
		TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	static <T extends Activity> T build(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Clicks and lets the app answer on the main looper. */
	static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void toast(Activity activity, int message) {
		TestSupport.waitFor(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
	}

	static void toast(String message) {
		TestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Answers the latest question dialog with the given button. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void confirm() {
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	static Adapter adapter(ListView list) {
		Adapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** The text each row of the list shows in the given view, rows drawn as the list draws them. */
	static List<String> rows(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		Adapter a = adapter(list);
		for (int i = 0; i < a.getCount(); i++) {
			texts.add(text(a.getView(i, null, list), id));
		}
		return texts;
	}

	/** Scrolls to the bottom until the list has no loading footer, then gives its rows. */
	static List<String> scrollToEnd(ListView list, int id) {
		for (int i = 0; i < 10 && list.getFooterViewsCount() > 0; i++) {
			int count = list.getCount();
			list.setSelection(count - 1);
			TestSupport.waitFor(() -> list.getCount() != count || list.getFooterViewsCount() == 0);
		}
		assertEquals(0, list.getFooterViewsCount());
		return rows(list, id);
	}

	/** Scrolls to the bottom with the server out of reach, so the next page fails once with the given message; then back to the top. */
	static void failNextPage(ListView list, Activity screen, int message) {
		assertEquals(screen.getString(message), TestSupport.offline(() -> list.setSelection(list.getCount() - 1)));
		list.setSelection(0);
	}

	static List<JSONObject> table(String name) throws Exception {
		JSONArray a = new JSONArray(TestSupport.backendTable("colorful", name));
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			rows.add(a.getJSONObject(i));
		}
		return rows;
	}

	/** A field of the kept records that match, ordered by another field, newest first (as the server lists them). */
	static List<String> newest(String table, Predicate<JSONObject> match, String order, String field) throws Exception {
		List<JSONObject> rows = table(table);
		rows.removeIf(match.negate());
		rows.sort(Comparator.comparing((JSONObject o) -> o.optString(order)).reversed());
		List<String> out = new ArrayList<>();
		rows.forEach(o -> out.add(o.optString(field)));
		return out;
	}

	static JSONObject last(String table) throws Exception {
		List<JSONObject> rows = table(table);
		return rows.get(rows.size() - 1);
	}
}
