package com.neusoft.education.network;

public final class TimeoutResponse extends BaseResponse {

	@Override
	protected void parseResponse(String response) {
		
	}

}
