/*
 * Final subtype that adds nothing to NameValuePair except its own type name.
 */
package com.neusoft.education.vo.param;

/**
 * 请求参数.
 *
 */
public final class RequestParam extends NameValuePair {

	public RequestParam(String name, String value) {
		super(name, value);
	}
}
