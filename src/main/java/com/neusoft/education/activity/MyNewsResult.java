/*
 * Parses a news-list reply into SearchItem objects. The retstate code and message come first; then
 * each element of newslist supplies an id, title, content, date, good count and user photo.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyNewsResult extends BaseResponse {
	
	public String retMsg;
	public String retCode;
	
	public List newsList;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonObject = new JSONObject(result);
		JSONObject jsonRetState = new JSONObject(jsonObject.getString("retstate"));
		retCode = jsonRetState.getString("retcode");
		retMsg = jsonRetState.getString("retmsg");
		
		String newslistStr = jsonObject.getString("newslist");
		// newslist is parsed from its text form, and a missing key throws JSONException before any
		// item is built.
		JSONArray newslistArray = new JSONArray(newslistStr);
		int count = newslistArray.length();
		// When the array is empty, newsList is left unassigned and stays null instead of becoming
		// an empty list.
		if (count > 0) {
			newsList = new ArrayList();
			for (int i = 0; i < count; i++) {
				SearchItem searchItem = new SearchItem();
				// Each item must carry all six keys. A missing one throws and leaves newsList
				// holding only the items already added.
				JSONObject itemObject = newslistArray.getJSONObject(i);
				searchItem.setNewsId(itemObject.getString("newsid"));
				searchItem.setNewsTitle(itemObject.getString("newstitle"));
				searchItem.setNewsContent(itemObject.getString("newscontent"));
				searchItem.setNewsDate(itemObject.getString("newsdate"));
				searchItem.setGoodCount(itemObject.getString("goodcount"));
				searchItem.setUserPhoto(itemObject.getString("userphoto"));
				newsList.add(searchItem);
			}
		}
	}
	
}
