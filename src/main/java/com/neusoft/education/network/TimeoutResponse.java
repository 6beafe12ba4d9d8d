/*
 * Marks a request whose socket timed out, keeping that request, since no body arrived to parse.
 */
package com.neusoft.education.network;

public final class TimeoutResponse extends BaseResponse {

	/** 超时的请求 */
	public final BaseRequest request;

	public TimeoutResponse(BaseRequest request) {
		this.request = request;
	}

	/**
	 * Does nothing; ApiClient builds this type only in its timeout handler and never parses it.
	 */
	@Override
	protected void parseResponse(String response) {
		
	}

}
