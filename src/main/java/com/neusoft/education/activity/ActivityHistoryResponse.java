/*
 * Parses a reply listing past activities: the retstate code and message are read first, then the
 * historyActivityList string is parsed as a JSON array and each element becomes an ActivityItem in
 * the same order.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.ActivityItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityHistoryResponse extends BaseResponse {
	public String retCode;
	public String retMsg;
	/**
	 * Left null when the array is empty, so an empty history and a reply never parsed look the
	 * same.
	 */
	public List activityList;
	
	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		
		JSONObject retStateObj = new JSONObject(json.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");
		
		String activityListString = json.getString("historyActivityList");
		JSONArray NewsList = new JSONArray(activityListString);
		int count = NewsList.length();
		if (count > 0) {
			activityList = new ArrayList();
			for (int i = 0; i < count; i++) {
				ActivityItem vo = new ActivityItem();
				JSONObject jsonObject = NewsList.getJSONObject(i);
				vo.setActivityId(jsonObject.getString("activityid"));
				vo.setActivityTitle(jsonObject.getString("activitytitle"));
				vo.setActivityPhoto(jsonObject.getString("activityphoto"));
				vo.setActivityContent(jsonObject.getString("activitycontent"));
				// The start date comes from the activitysdate key and is kept as the raw string,
				// with no date parsing.
				vo.setActivityStartDate(jsonObject.getString("activitysdate"));
				vo.setActivityAddress(jsonObject.getString("activityaddress"));
				activityList.add(vo);
			}
		}
	}
}
