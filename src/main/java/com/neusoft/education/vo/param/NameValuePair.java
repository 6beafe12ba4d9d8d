/*
 * Immutable pair of a request parameter's name and value, set once in the constructor; nulls are
 * kept as given.
 */
package com.neusoft.education.vo.param;

/**
 * 请求参数(名称, 值).
 *
 */
public class NameValuePair {

	private final String name;

	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}
}
