/*
 * Accepts an address only if the whole string matches the pattern; null gives false.
 */
package com.neusoft.education.utils;

/**
 * 邮箱地址校验.
 *
 */
public final class EmailValidator {

	public boolean isValid(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
