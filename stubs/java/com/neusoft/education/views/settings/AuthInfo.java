/*
 * Stand-in for the outside share and sign-in service's sign-in record (token and user id).
 */
package com.neusoft.education.views.settings;

public final class AuthInfo {

	private final String token;

	public AuthInfo(String token, String secret) {
		this.token = token;
	}

	/** The stand-in keeps no expiry. */
	public void setExpiresIn(String expiresIn) {
	}

	public String getToken() {
		return token;
	}

	/** The stand-in's sign-in names no user, so there is no user id. */
	public String getUid() {
		return null;
	}
}
