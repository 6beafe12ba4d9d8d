/*
 * The pattern must match the whole string, so spaces or a country prefix fail; null fails.
 */
package com.neusoft.education.utils;

/**
 * 输入项校验.
 *
 */
public final class FieldValidator {

	/** 手机号码: 以1开头的11位数字 */
	public boolean isValidMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}
}
