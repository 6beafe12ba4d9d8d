/*
 * Base for requests: subclasses name their action and method and build a multipart body, and
 * toString yields the POST URL that ApiClient sends to.
 */
package com.neusoft.education.network;

import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

public abstract class BaseRequest {
	/**
	 * Used only when the education.baseurl system property is unset.
	 */
	private static final String BASEURL = "http://www.campus-services.example/city-services/";
	public final MultipartEntity buildEntity(NameValuePair... params)
			throws UnsupportedEncodingException {
		MultipartEntity multipartEntity = new MultipartEntity();
		for (NameValuePair pair : params) {
			// A null value is sent as the literal text "null" rather than being omitted.
			if (pair.getValue() == null) {
				multipartEntity.addPart(pair.getName(), new StringBody(new String("null".getBytes(),"UTF-8")));
			} else {
				multipartEntity.addPart(pair.getName(), new StringBody(new String(pair.getValue().getBytes(),"UTF-8"), Charset.forName("UTF-8")));
			}
		}
		// The method name is always appended as the last part, after the caller's parameters.
		multipartEntity.addPart("method", new StringBody(getMethodName()));
		return multipartEntity;
	}
	abstract protected String getMethodName();
	abstract protected MultipartEntity createBody() throws UnsupportedEncodingException;
	abstract protected String getActionName();
	/**
	 * Produces the base URL plus the action name; a SoftVersionRequest, for example, targets the
	 * base URL followed by "SoftVersionAction".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer(System.getProperty("education.baseurl", BASEURL));
		sb.append(getActionName());
		return sb.toString();
	}
}
