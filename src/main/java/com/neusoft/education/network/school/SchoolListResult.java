package com.neusoft.education.network.school;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.school.SchoolInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a school search response into a list of SchoolInfo entries, one per element of
 * schoolinfolist.
 */
public final class SchoolListResult extends BaseResponse {
	
	private String retMsg;
	public String retCode;
	
	public List schools;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonResult = new JSONObject(result);
		JSONObject jsonRetstate = new JSONObject(jsonResult
				.getString("retstate"));
		retCode = jsonRetstate.getString("retcode");
		retMsg = jsonRetstate.getString("retmsg");
		
		// The list is created before the array is read. An empty schoolinfolist yields an empty
		// list, and a failure partway through leaves the list partly filled.
		schools = new ArrayList();
		JSONArray schoolList = new JSONArray(jsonResult
				.getString("schoolinfolist"));
		int count = schoolList.length();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				SchoolInfo poiInfo = new SchoolInfo();
				// getString throws JSONException when a key is absent, so one entry missing any of
				// these five keys stops the whole parse. An empty value leaves that SchoolInfo field
				// unset.
				String schoolName = schoolList.getJSONObject(i).getString(
						"schoolname");
				if (schoolName != null && schoolName.length() > 0) {
					poiInfo.setSchoolName(schoolName);
				}

				String telphone = schoolList.getJSONObject(i).getString(
						"telphone");
				if (telphone != null && telphone.length() > 0) {
					poiInfo.setTelephone(telphone);
				}

				String address = schoolList.getJSONObject(i).getString(
						"address");
				if (address != null && address.length() > 0) {
					poiInfo.setAddress(address);
				}
				
				String latitude = schoolList.getJSONObject(i).getString(
						"latitude");
				if (latitude != null && latitude.length() > 0) {
					poiInfo.setLatitude(latitude);
				}
				
				String longitude = schoolList.getJSONObject(i).getString(
						"longitude");
				if (longitude != null && longitude.length() > 0) {
					poiInfo.setLongitude(longitude);
				}
				
				schools.add(poiInfo);
			}
		}
		
	}
	
}
