package com.neusoft.education.views.schoolpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logs in on the school-paper login screen as the home menu opens it (tests of this module). */
public final class XxtLogin {

	private XxtLogin() {
	}

	/** Opens the login screen with the home menu's Intent, types, clicks login and waits for the answer. */
	public static LoginActivity type(boolean parent, String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		login.findViewById(parent ? R.id.parent : R.id.teacher).performClick();
		((TextView) login.findViewById(R.id.account)).setText(account);
		((TextView) login.findViewById(R.id.password)).setText(password);
		int toasts = ShadowToast.shownToastCount();
		login.findViewById(R.id.login).performClick();
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
		return login;
	}

	/** Logs in and builds the screen the login opened. */
	public static <T extends Activity> T as(Class<T> next, boolean parent, String account, String password) {
		return TestSupport.next(type(parent, account, password), next);
	}
}
