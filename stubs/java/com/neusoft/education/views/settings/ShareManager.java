/*
 * Stand-in for the outside share and sign-in service (its manager): it keeps the sign-in record
 * and the text to share for ShareActivity. Its sign-in asks nobody and succeeds; it sends nothing.
 */
package com.neusoft.education.views.settings;

import android.app.Activity;
import android.os.Bundle;

public final class ShareManager {

	private static final ShareManager instance = new ShareManager();

	private AuthInfo authInfo;

	/** The text of the last share, shown by ShareActivity. */
	String text;

	private ShareManager() {
	}

	public static ShareManager getInstance() {
		return instance;
	}

	/** The service's sign-in: hands a token to the listener at once. */
	public void authorize(Activity activity, AuthListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", "stand-in-token");
		values.putString("expires_in", "86400");
		listener.onAuthSuccess(values);
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	/** Keeps the text for ShareActivity; without a token the service refuses the share. */
	public static void share(Activity activity, String token, String uid, String text) throws AuthException {
		if (token == null) {
			throw new AuthException("not signed in");
		}
		instance.text = text;
	}
}
