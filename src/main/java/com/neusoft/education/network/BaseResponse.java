/*
 * Subclasses parse the raw response body string into their own fields.
 */
package com.neusoft.education.network;

import java.io.Serializable;

import org.json.JSONException;

public abstract class BaseResponse implements Serializable{
	abstract protected void parseResponse(String response) throws JSONException;
}
