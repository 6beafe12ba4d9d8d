/*
 * Parses a motion-list reply. It reads the retstate code and message, then turns each element of
 * the motionlist array into a ThreeLoveItem and collects them in motionList.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.colorful.ThreeLoveItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MotionListResult extends BaseResponse {
	
	public String retMsg;
	public String retCode;
	
	public List motionList;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonObject = new JSONObject(result);
		JSONObject jsonRetstate = new JSONObject(jsonObject.getString("retstate"));
		retCode = jsonRetstate.getString("retcode");
		retMsg = jsonRetstate.getString("retmsg");
		
		String motionlistStr = jsonObject.getString("motionlist");
		// motionlist is read as text and parsed into an array; a missing key or text that is not
		// an array throws JSONException.
		JSONArray motionlistArray = new JSONArray(motionlistStr);
		int count = motionlistArray.length();
		// For an empty array motionList is never assigned, so it stays null rather than an empty
		// list, and callers must null-check it.
		if (count > 0) {
			motionList = new ArrayList();
			for (int i = 0; i < count; i++) {
				ThreeLoveItem threeLoveItem = new ThreeLoveItem();
				// A missing key in any item throws JSONException, which leaves motionList holding
				// only the items added before it.
				JSONObject itemObject = motionlistArray.getJSONObject(i);
				threeLoveItem.setMotionId(itemObject.getString("motionid"));
				threeLoveItem.setMotionTitle(itemObject.getString("motiontitle"));
				threeLoveItem.setMotionContent(itemObject.getString("motioncontent"));
				threeLoveItem.setGoodCount(itemObject.getString("goodcount"));
				
				threeLoveItem.setUsername(itemObject.getString("username"));
				threeLoveItem.setUserSchool(itemObject.getString("userschool"));
				
				// A fixed suffix is appended to the age text, so a userage of "8" is stored as "8"
				// followed by that suffix.
				String userAge = itemObject.getString("userage");
				threeLoveItem.setUserAge(userAge+"\u5c81");
				motionList.add(threeLoveItem);
			}
		}
	}

	
}
