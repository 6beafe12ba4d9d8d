/*
 * Turns a news-list reply into SearchItem objects: it reads the retstate code and message, then
 * maps each newslist element's id, title, content, date, good count and user photo onto one item.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsListResult extends BaseResponse {
	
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
		// The newslist value is read as text and parsed into an array. If the key is absent,
		// JSONException is thrown before newsList is touched.
		JSONArray newslistArray = new JSONArray(newslistStr);
		int count = newslistArray.length();
		// With zero elements the list is never created, so newsList remains null and readers must
		// check for that.
		if (count > 0) {
			newsList = new ArrayList();
			for (int i = 0; i < count; i++) {
				SearchItem searchItem = new SearchItem();
				// Six getString calls per item; if any key is missing, the parse aborts with
				// newsList partly filled.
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
