/*
 * Parses one school's detail reply. It reads the retstate code and message, then the name,
 * telephone, address, district and scope from top-level keys.
 */
package com.neusoft.education.network.school;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class SchoolDetailResult extends BaseResponse {
	
	private String retMsg;
	public String retCode;
	
	private String schoolName;
	private String telephone;
	private String address;
	private String district;
	public String schoolScope;

	@Override
	protected void parseResponse(String result) throws JSONException {
		JSONObject jsonResult = new JSONObject(result);
		JSONObject jsonRetstate = new JSONObject(jsonResult
				.getString("retstate"));
		retCode = jsonRetstate.getString("retcode");
		retMsg = jsonRetstate.getString("retmsg");
		schoolName = jsonResult.getString("schoolname");
		// The reply key is telphone, the same key SchoolListResult reads for each school.
		telephone = jsonResult.getString("telphone");
		address = jsonResult.getString("address");
		district = jsonResult.getString("district");
		// Any missing key throws JSONException, leaving every field after it at its previous
		// value.
		schoolScope = jsonResult.getString("schoolscope");
		
	}
}
