/*
 * Stand-in for the outside share and sign-in service (its manager): it keeps the sign-in record
 * and the text to share for ShareActivity. It signs nobody in and sends nothing.
 */
package com.neusoft.education.views.settings;

import android.app.Activity;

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
