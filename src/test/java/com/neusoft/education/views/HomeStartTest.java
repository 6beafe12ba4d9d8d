/*
 * Starts the app through AppLauncher.launchHome in three ways: as a guest, with saved
 * wireless-city credentials, and with the server unreachable, then checks what the home screen
 * shows. The expected topic is not fixed in the test but read from the backend's questions table,
 * so the check follows whatever data the backend holds. AppTestBase starts the backend before each
 * test and closes the screens after it.
 */
package com.neusoft.education.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.EncryptUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** The app's start from the launcher, as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest extends AppTestBase {

	/** The title of the newest question that the server keeps: the home's first topic. */
	static String newestTopic() throws Exception {
		// Picks the entry with the greatest date string; the comparison is lexicographic, so it
		// orders correctly only when every date uses one fixed-width format with the largest unit
		// first. An empty table makes getJSONObject(0) throw.
		JSONArray all = new JSONArray(TestSupport.backendTable("sunnyface", "questions"));
		JSONObject newest = all.getJSONObject(0);
		for (int i = 1; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("date").compareTo(newest.getString("date")) > 0) {
				newest = all.getJSONObject(i);
			}
		}
		return newest.getString("title");
	}

	@Test
	public void guestSeesTheLatestTopics() throws Exception {
		Activity home = AppLauncher.launchHome();
		assertTrue(TestSupport.shows(home, newestTopic()));
		TextView date = home.findViewById(R.id.homeTopDate);
		// The date view must have text and a laid-out width, proving it was both filled and
		// measured.
		assertTrue(date.getText().length() > 0 && date.getWidth() > 0);
		// No credentials were saved, so the start stays logged out.
		assertTrue(!AppState.isWirelessLoggedIn);
	}

	@Test
	public void savedWirelessLoginLogsInAtStart() throws Exception {
		// Seeds the preference keys the wireless-city login screen saves, with values encrypted by
		// EncryptUtil, so the start logs in without any input.
		RuntimeEnvironment.getApplication().getSharedPreferences("msdata", Context.MODE_PRIVATE).edit()
				.putString("p_usermobile", EncryptUtil.encrypt("13800000001"))
				.putString("p_password", EncryptUtil.encrypt("123456"))
				.putString("auto_login_wc", "1").commit();
		Activity home = AppLauncher.launchHome();
		assertTrue(AppState.isWirelessLoggedIn);
		assertEquals("13800000001", AppState.wirelessMobile);
		assertTrue(TestSupport.shows(home, newestTopic()));
	}

	@Test
	public void unreachableBackendShowsTheFailureMessage() throws Exception {
		// Normally nothing listens on loopback port 9, so every request fails at once; the finally
		// block restores the previous base URL for later tests.
		String base = System.getProperty("education.baseurl");
		System.setProperty("education.baseurl", "http://127.0.0.1:9/city-services/");
		try {
			Activity home = AppLauncher.launchHome();
			assertEquals(home.getString(R.string.home_no_networkConnection), ShadowToast.getTextOfLatestToast());
			// The failure only shows a message; the home screen stays open.
			assertTrue(!home.isFinishing());
		} finally {
			System.setProperty("education.baseurl", base);
		}
	}
}
