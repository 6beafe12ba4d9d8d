/*
 * Stand-in for the outside share and sign-in service's exception (a failed call).
 */
package com.neusoft.education.views.settings;

public class AuthException extends Exception {

	public AuthException(String message) {
		super(message);
	}
}
