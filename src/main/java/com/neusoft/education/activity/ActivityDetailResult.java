/*
 * Parses an activity detail JSON reply into string fields. It reads the nested retstate code and
 * message first, then the activity's own top-level keys: title, photos, content, dates, place and
 * advertise.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityDetailResult extends BaseResponse {
	
	public String retCode;
	public String retMsg;

	public String activityId;
	public String activityTitle;
	public String activityPhoto;
	public String bigActivityPhoto;
	public String activityContent;
	public String startDate;
	public String endDate;
	private String activityDate;
	public String activityPlace;
	public String advertise;
	
	@Override
	protected void parseResponse(String result) throws JSONException {
		// Every key is read with getString, which throws JSONException when the key is missing.
		// The parse stops at the first absent key, and later fields keep whatever values they held
		// before.
		JSONObject jsonObject = new JSONObject(result);
		// retstate is read as text and parsed again into its own object, which holds retcode and
		// retmsg.
		JSONObject jsonRetState = new JSONObject(
				jsonObject.getString("retstate"));
		retCode = jsonRetState.getString("retcode");
		retMsg = jsonRetState.getString("retmsg");
		
		activityId = jsonObject.getString("activityid");
		activityTitle = jsonObject.getString("activitytitle");
		activityPhoto = jsonObject.getString("activityphoto");
		bigActivityPhoto = jsonObject.getString("bigactivityphoto");
		activityContent = jsonObject.getString("activitycontent");
		startDate = jsonObject.getString("startdate");
		endDate = jsonObject.getString("enddate");
		activityDate = jsonObject.getString("activitydate");
		activityPlace = jsonObject.getString("activityplace");
		advertise = jsonObject.getString("advertise");
	}
	
}
