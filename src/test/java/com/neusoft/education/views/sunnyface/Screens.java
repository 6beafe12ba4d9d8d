package com.neusoft.education.views.sunnyface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the sunny-face tests share: the group as the home opens it, its embedded screens, login, lists, dialogs. */
final class Screens {

	private Screens() {
	}

	/** The group built with the Intent that home menu icon 1 sends. */
	static ActivityController<Face2SunActivityGroup> group() {
		return Robolectric.buildActivity(Face2SunActivityGroup.class,
				new Intent(RuntimeEnvironment.getApplication(), Face2SunActivityGroup.class)).setup();
	}

	/** The group comes back to the front after another screen covered it. */
	static void back(ActivityController<? extends Activity> screen) {
		screen.pause().stop().restart().resume();
	}

	/** The screen the group embeds under the given id. */
	static <T extends Activity> T embedded(Face2SunActivityGroup group, String id, Class<T> type) {
		return type.cast(group.getLocalActivityManager().getActivity(id));
	}

	/** The wireless-city login as the login screen leaves it. */
	static void login(String mobile) {
		AppState.isWirelessLoggedIn = true;
		AppState.wirelessMobile = mobile;
		AppState.wirelessIdentify = "1";
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Scrolls the list down by less than a row at a time, at a finger's pace, until it can go no further. */
	static void scrollToEnd(ListView list) {
		for (int i = 0; i < 300 && list.canScrollList(1); i++) {
			list.scrollListBy(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			LockSupport.parkNanos(40_000_000);
		}
	}

	/** The text of one view in each row of the list (footer left out). */
	static List<String> rows(ListView list, int id) {
		List<String> out = new ArrayList<>();
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount() - list.getFooterViewsCount(); i++) {
			out.add(((TextView) a.getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** The questions the server keeps, as JSON records. */
	static List<JSONObject> questions() throws Exception {
		JSONArray a = new JSONArray(TestSupport.backendTable("sunnyface", "questions"));
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			out.add(a.getJSONObject(i));
		}
		out.sort((x, y) -> y.optString("date").compareTo(x.optString("date")));
		return out;
	}

	static boolean answered(JSONObject q) {
		return q.optJSONArray("replies").length() > 0;
	}

	/** Waits for a dialog (not a spinner) showing the message, then presses the given button. */
	static void answer(String message, int button) {
		TestSupport.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
					&& message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
		});
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitShown(Activity a, String text) {
		TestSupport.waitFor(() -> TestSupport.shows(a, text));
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean visible(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	static void assertStarted(Activity from, Class<?> type, String extra, Object value) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		if (extra != null) {
			assertEquals(value, i.getExtras().get(extra));
		}
	}
}
