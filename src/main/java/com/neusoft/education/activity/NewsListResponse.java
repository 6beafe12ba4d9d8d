/*
 * Parses a news list reply: the retstate code and message come first, then the newslist string is
 * parsed as a JSON array. Each element is copied, in array order, into a NewsItem holding the news
 * fields, the submitter's details and the activity id.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsListResponse extends BaseResponse {
	public String retCode;
	public String retMsg;
	/**
	 * Null, not empty, when newslist has no elements.
	 */
	public List newsList;

	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		JSONObject retStateObj = new JSONObject(json
				.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");

		String newsListString = json.getString("newslist");
		JSONArray newsArray = new JSONArray(newsListString);
		int count = newsArray.length();
		if (count > 0) {
			newsList = new ArrayList();
			// Each element must hold all twelve keys read below; a missing one throws
			// JSONException and leaves newsList holding only the earlier items.
			for (int i = 0; i < count; i++) {
				NewsItem vo = new NewsItem();
				JSONObject jsonObject = newsArray.getJSONObject(i);
				vo.setNewsId(jsonObject.getString("newsid"));
				vo.setNewsTitle(jsonObject.getString("newstitle"));
				vo.setNewsContent(jsonObject.getString("newscontent"));
				vo.setNewsDate(jsonObject.getString("newsdate"));
				vo.setGoodCount(jsonObject.getString("goodcount"));
				
				// 我要报名提交的信息
				vo.setUsername(jsonObject.getString("username"));
				vo.setUserSchool(jsonObject.getString("userschool"));
				vo.setUserAge(jsonObject.getString("userage"));
				
				vo.setUserNewsCount(jsonObject.getString("usernescount"));
				vo.setUserPhoto(jsonObject.getString("userphoto"));
				vo.setMobile(jsonObject.getString("mobile"));
				vo.setActivityId(jsonObject.getString("activityid"));
				newsList.add(vo);
			}
		}
	}
}
