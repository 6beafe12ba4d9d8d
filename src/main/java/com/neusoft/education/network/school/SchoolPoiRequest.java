/*
 * Builds a paged point-of-interest school search for getSchoolInfo under SchoolPOIAction. Seven
 * setters store the location, type, range, keyword and paging, and createBody sends them as
 * multipart pairs. It shares its method name with NearbySchoolRequest but uses a different action
 * and more parameters.
 */
package com.neusoft.education.network.school;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class SchoolPoiRequest extends BaseRequest {

	private String actionName = "SchoolPOIAction";
	private String methodName = "getSchoolInfo";

	private String longitude;
	private String latitude;
	private String type;
	private String range;
	private String keyword;
	private String curPage;
	private String pageCount;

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

	public void setRange(String range) {
		this.range = range;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	protected MultipartEntity createBody() throws UnsupportedEncodingException {
		// Pairs go out as p_longitude, p_latitude, p_type, p_range, p_keyword, p_curpage,
		// p_pagecount. Every value is a string passed through unchanged, and an unset one reaches
		// buildEntity as null.
		return buildEntity(
				new NameValuePair("p_longitude",longitude),
				new NameValuePair("p_latitude",latitude),
				new NameValuePair("p_type",type),
				new NameValuePair("p_range",range),
				new NameValuePair("p_keyword",keyword),
				new NameValuePair("p_curpage",curPage),
				new NameValuePair("p_pagecount",pageCount)
				);
	}

}
