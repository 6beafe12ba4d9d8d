/*
 * Stand-in for the outside share and sign-in service's sign-in callbacks.
 */
package com.neusoft.education.views.settings;

import android.os.Bundle;

public interface AuthListener {

	void onAuthSuccess(Bundle values);

	void onAuthException(AuthException e);

	void onAuthError(AuthError e);

	void onAuthCancel();
}
