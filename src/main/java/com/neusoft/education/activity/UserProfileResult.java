/*
 * Parses a user profile reply in three parts. It reads the retstate code and message, then six
 * top-level user fields, with the declaration under userdelaration. Last it reads the user's news
 * list as ReporterDetailItem objects holding an id, title, content, date and good count.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.ReporterDetailItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileResult extends BaseResponse {
	
	public String retCode;
	public String retMsg;
	
	public String userName;
	public String userSchool;
	public String userAge;
	public String userNewsCount;
	public String userPhoto;
	public String userDeclaration;
	
	public List newsList;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonObject = new JSONObject(result);
		JSONObject jsonRetState = new JSONObject(
				jsonObject.getString("retstate"));
		retCode = jsonRetState.getString("retcode");
		retMsg = jsonRetState.getString("retmsg");
		
		userName = jsonObject.getString("username");
		userSchool = jsonObject.getString("userschool");
		userAge = jsonObject.getString("userage");
		// usernewscount is kept as text and is never compared with the length of newslist.
		userNewsCount = jsonObject.getString("usernewscount");
		userPhoto = jsonObject.getString("userphoto");
		// The key read here is userdelaration, the same spelling that UserInfoSubmitRequest sends.
		userDeclaration = jsonObject.getString("userdelaration");
		
		String newslistStr = jsonObject.getString("newslist");
		JSONArray newslistArray = new JSONArray(newslistStr);
		int count = newslistArray.length();
		// An empty newslist leaves newsList null rather than an empty list, so callers must check
		// before iterating.
		if (count > 0) {
			newsList = new ArrayList();
			for (int i = 0; i < count; i++) {
				ReporterDetailItem reporterDetailItem = new ReporterDetailItem();
				// A missing key in any item throws JSONException. The profile fields are already
				// set by then, but newsList holds only the earlier items.
				JSONObject itemObject = newslistArray.getJSONObject(i);
				reporterDetailItem.setNewsId(itemObject.getString("newsid"));
				reporterDetailItem.setNewsTitle(itemObject.getString("newstitle"));
				reporterDetailItem.setNewsContent(itemObject.getString("newscontent"));
				reporterDetailItem.setNewsDate(itemObject.getString("newsdate"));
				reporterDetailItem.setGoodCount(itemObject.getString("goodcount"));
				newsList.add(reporterDetailItem);
			}
		}
	}
	
}
