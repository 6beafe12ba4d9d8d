/*
 * Tests the wireless-city login screen, reached by launching home through AppLauncher and clicking
 * its visitor button. openLogin opens the screen, login fills the mobile and password and presses
 * the button, and waitForToast polls for a given toast text. The tests cover the form checks and a
 * server error, auto-login that survives a restart, a saved password that refills the form, an SMS
 * password that is sent and then used, and a login started from a question.
 */
package com.neusoft.education.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.sunnyface.AskQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** The wireless-city login, opened from the home screen's visitor button. */
@RunWith(RobolectricTestRunner.class)
public class WirelessLoginTest extends AppTestBase {

	private static WieelessCityLoginActivity openLogin() throws Exception {
		HomeActivity home = (HomeActivity) AppLauncher.launchHome();
		home.visitorButton.performClick();
		// Waits until the home screen has started the login activity and returns it.
		return TestSupport.next(home, WieelessCityLoginActivity.class);
	}

	private static void login(WieelessCityLoginActivity login, String mobile, String password) {
		login.accountInput.setText(mobile);
		login.passwordInput.setText(password);
		login.loginButton.performClick();
	}

	private static void waitForToast(String text) {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void formAndServerErrorsShowTheirMessages() throws Exception {
		WieelessCityLoginActivity login = openLogin();
		// Checks run in a fixed order: empty mobile, empty password, a 7-digit mobile that fails
		// the format check, then a wrong password the server rejects.
		login(login, "", "123456");
		waitForToast(login.getString(R.string.telephone_empty));
		login(login, "13800000001", "");
		waitForToast(login.getString(R.string.password_empty));
		login(login, "1380000", "123456");
		waitForToast(login.getString(R.string.color_verification_mobile_format));
		login(login, "13800000001", "000000");
		waitForToast("密码错误，请重新输入");
		// A rejected login sets no login state and keeps the screen open.
		assertFalse(AppState.isWirelessLoggedIn);
		assertFalse(login.isFinishing());
	}

	@Test
	public void savedServicePasswordLogsInAgainAtTheNextStart() throws Exception {
		WieelessCityLoginActivity login = openLogin();
		// Auto-login is switched on before the login. After every activity is finished and home is
		// relaunched, the user is still logged in with the same mobile.
		login.autoLoginText.performClick();
		login(login, "13800000001", "123456");
		TestSupport.waitFor(login::isFinishing);
		assertTrue(AppState.isWirelessLoggedIn);
		assertEquals("13800000001", AppState.wirelessMobile);
		AppManager.finishAll();
		AppLauncher.launchHome();
		assertTrue(AppState.isWirelessLoggedIn);
		assertEquals("13800000001", AppState.wirelessMobile);
	}

	@Test
	public void savedPasswordFillsTheFormNextTime() throws Exception {
		WieelessCityLoginActivity login = openLogin();
		// Only password saving is switched on. After a relaunch the user is logged out, but the
		// form is filled with the saved mobile and password.
		login.savePasswordText.performClick();
		login(login, "13800000004", "123456");
		TestSupport.waitFor(login::isFinishing);
		AppManager.finishAll();
		WieelessCityLoginActivity again = openLogin();
		assertFalse(AppState.isWirelessLoggedIn);
		assertEquals("13800000004", again.accountInput.getText().toString());
		assertEquals("123456", again.passwordInput.getText().toString());
	}

	@Test
	public void nativePasswordIsSentAndLogsIn() throws Exception {
		WieelessCityLoginActivity login = openLogin();
		// This button reveals getNativePasswordButton, which needs a mobile in the form before it
		// sends.
		login.nativePasswordButton.performClick();
		assertEquals(View.VISIBLE, login.getNativePasswordButton.getVisibility());
		login.accountInput.setText("13800000002");
		login.getNativePasswordButton.performClick();
		// sendingPassword goes false once the request ends. The backend's "core"/"sms" table then
		// holds the code "112233", which works as the password.
		TestSupport.waitFor(() -> !login.sendingPassword);
		assertTrue(TestSupport.backendTable("core", "sms").contains("112233"));
		login(login, "13800000002", "112233");
		TestSupport.waitFor(login::isFinishing);
		assertEquals("13800000002", AppState.wirelessMobile);
	}

	@Test
	public void loginAskedForByAQuestionOpensTheQuestionForm() throws Exception {
		// With the "sunnyFace" extra set to 1, a successful login goes on to AskQuestionActivity
		// instead of only closing.
		Intent fromQuestion = new Intent().putExtra("sunnyFace", 1);
		WieelessCityLoginActivity login = Robolectric.buildActivity(WieelessCityLoginActivity.class, fromQuestion).setup().get();
		login(login, "13800000003", "123456");
		TestSupport.waitFor(login::isFinishing);
		TestSupport.next(login, AskQuestionActivity.class);
	}
}
