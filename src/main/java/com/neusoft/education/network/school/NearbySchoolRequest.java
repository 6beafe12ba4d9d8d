/*
 * Asks getSchoolInfo under SchoolSearchAction for schools near a point. The caller sets longitude
 * and latitude as strings before the body is built.
 */
package com.neusoft.education.network.school;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class NearbySchoolRequest extends BaseRequest {
	
	private String actionName = "SchoolSearchAction";
	private String methodName = "getSchoolInfo";

	private String longitude;
	private String latitude;

	@Override
	protected String getActionName() {
		return actionName;
	}

	@Override
	protected String getMethodName() {
		return methodName;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@Override
	protected MultipartEntity createBody()throws UnsupportedEncodingException {
		// Longitude is sent before latitude. Values go as given, so coordinate format and range
		// are not checked here.
		return buildEntity(
				new NameValuePair("p_longitude",longitude),
				new NameValuePair("p_latitude",latitude)
				);
	}
	
}
