/*
 * Parses one news item's detail: after the nested retstate code and message, title, content, date,
 * photo and goodcount are copied straight from top-level keys as strings.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewsDetailResponse extends BaseResponse {
	public String retCode;
	public String retMsg;
	public String newsTitle;
	public String newsContent;
	public String newsDate;
	public String newsPhoto;
	/**
	 * Kept as the string read from goodcount; convert it before doing arithmetic.
	 */
	public String goodCount;

	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		JSONObject retStateObj = new JSONObject(json.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");
		newsTitle = json.getString("newstitle");
		newsContent = json.getString("newscontent");
		newsDate = json.getString("newsdate");
		newsPhoto = json.getString("newsphoto");
		goodCount = json.getString("goodcount");
	}
}
