/*
 * Opens the settings screen from the home screen and checks each item: the two login states and
 * the wireless-city logout, the items that open other screens or dialogs, the share options, and
 * the feedback form. Saved logins are seeded through HomeTest's helpers before the home starts.
 * The feedback test checks the submission end to end by reading the backend's core/feedback table
 * once the form has closed.
 */
package com.neusoft.education.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.schoolpaper.LoginActivity;
import com.neusoft.education.views.settings.ShareActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** The settings screen, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestBase {

	/**
	 * Reaches settings through the home's settings button, so the screen is started the way a user
	 * reaches it.
	 */
	private static SettingActivity openSettings() throws Exception {
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		home.settingButton.performClick();
		return TestSupport.next(home, SettingActivity.class);
	}

	/** The wireless-city and the school login state that the screen shows. */
	private static List<String> states(SettingActivity setting) {
		// Returns the wireless-city status text first and the school status second, the order the
		// assertions compare against.
		return Arrays.asList(((TextView) setting.findViewById(R.id.wirlessItemSta)).getText().toString(),
				((TextView) setting.findViewById(R.id.xxtSta)).getText().toString());
	}

	private static String next(SettingActivity setting) {
		// Consumes the next started intent and returns its target class name.
		return shadowOf(setting).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logoutAsksThenForgetsTheWirelessLoginAndItsPassword() throws Exception {
		HomeTest.savedWirelessLogin("13800000001");
		HomeTest.savedSchoolLogin("T1001", "111111", 0);
		SettingActivity setting = openSettings();
		// in is the status text shown while logged in; out is the text shown while logged out.
		String in = setting.getString(R.string.exit_login), out = setting.getString(R.string.unlogin);
		assertEquals(Arrays.asList(in, in), states(setting));
		setting.wirelessAccountLayout.performClick();
		// The click only opens a confirmation dialog; the login stays until bt1 confirms it.
		assertTrue(AppState.isWirelessLoggedIn);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
		assertFalse(AppState.isWirelessLoggedIn);
		assertEquals(Arrays.asList(out, in), states(setting));
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("msdata", Context.MODE_PRIVATE);
		// Logout removes the auto-login flag and the saved password from msdata, so the next start
		// does not log in again; the school status keeps showing logged in.
		assertFalse(saved.contains("auto_login_wc"));
		assertFalse(saved.contains("p_password"));
	}

	@Test
	public void itemsOpenTheirScreensAndTexts() throws Exception {
		SettingActivity setting = openSettings();
		// With no wireless login, the same item opens the login screen instead of the logout
		// dialog.
		setting.wirelessAccountLayout.performClick();
		assertEquals(WieelessCityLoginActivity.class.getName(), next(setting));
		setting.schoolAccountLayout.performClick();
		Intent school = shadowOf(setting).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), school.getComponent().getClassName());
		// The school login screen receives flag 1 when started from settings; 0 is only
		// getIntExtra's default for a missing extra.
		assertEquals(1, school.getIntExtra("flag", 0));
		setting.feedBackLayout.performClick();
		assertEquals(FeedbackActivity.class.getName(), next(setting));
		setting.lawLayout.performClick();
		// Law and about show their texts in alert dialogs rather than new screens.
		assertEquals(setting.getString(R.string.setting_law_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		setting.aboutLayout.performClick();
		assertEquals(setting.getString(R.string.setting_about_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void shareListSendsTheShareText() throws Exception {
		SettingActivity setting = openSettings();
		String text = setting.getString(R.string.xinlangstring);
		setting.shareLayout.performClick();
		// Tapping share reveals the share buttons; the message button must be shown before it is
		// clicked.
		assertTrue(setting.msgButton.isShown());
		setting.msgButton.performClick();
		Intent sms = shadowOf(setting).getNextStartedActivity();
		// SMS and mail go out as smsto and mailto intents carrying the same share text; the Weibo
		// button instead opens ShareActivity showing that text.
		assertEquals("smsto", sms.getData().getScheme());
		assertEquals(text, sms.getStringExtra("sms_body"));
		setting.mailButton.performClick();
		Intent mail = shadowOf(setting).getNextStartedActivity();
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
		setting.weiboButton.performClick();
		ShareActivity share = TestSupport.next(setting, ShareActivity.class);
		assertTrue(TestSupport.shows(share, text));
	}

	@Test
	public void feedbackIsCheckedAndReachesTheServer() throws Exception {
		SettingActivity setting = openSettings();
		setting.feedBackLayout.performClick();
		FeedbackActivity feedback = TestSupport.next(setting, FeedbackActivity.class);
		// An empty suggestion is refused with a toast, without any request.
		feedback.findViewById(R.id.suggestSubmit).performClick();
		assertEquals(feedback.getString(R.string.suggest_empty), ShadowToast.getTextOfLatestToast());
		feedback.suggestEdit.setText("希望首页能显示孩子的课程表");
		// An address without "@" is refused as a malformed email.
		feedback.mailEdit.setText("parent.example.com");
		feedback.findViewById(R.id.suggestSubmit).performClick();
		assertEquals(feedback.getString(R.string.email_type_error), ShadowToast.getTextOfLatestToast());
		feedback.mailEdit.setText("parent@example.com");
		feedback.findViewById(R.id.suggestSubmit).performClick();
		// A valid submission finishes the screen after the server answers, and only then is the
		// success toast checked.
		TestSupport.waitFor(feedback::isFinishing);
		assertEquals(feedback.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
		// The newest stored feedback is the table's last entry, and it must hold exactly the
		// submitted content and email.
		JSONArray kept = new JSONArray(TestSupport.backendTable("core", "feedback"));
		JSONObject last = kept.getJSONObject(kept.length() - 1);
		assertEquals("希望首页能显示孩子的课程表", last.getString("content"));
		assertEquals("parent@example.com", last.getString("email"));
	}
}
