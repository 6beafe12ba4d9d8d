/*
 * Fills its fields from the JSON reply to a SoftVersionAction request: a nested retstate object
 * gives the return code and message, and top-level keys give version, download URL, force flag and
 * soft type.
 */
package com.neusoft.education.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class SoftVersionResponse extends BaseResponse {

	public String retCode;
	private String retMsg;
	private String appVersion;
	public String downloadUrl;
	public String force;
	private String softType;

	@Override
	protected void parseResponse(String response) throws JSONException {
		JSONObject rootJsonObj = new JSONObject(response);
		// The retstate value is fetched as a string and parsed as its own JSON object.
		JSONObject retStateJsonObj = new JSONObject(
				rootJsonObj.getString("retstate"));
		retCode = retStateJsonObj.getString("retcode");
		retMsg = retStateJsonObj.getString("retmsg");

		// Each getString throws JSONException when its key is missing, and ApiClient then returns
		// null.
		appVersion = rootJsonObj.getString("version");
		downloadUrl = rootJsonObj.getString("downloadurl");
		force = rootJsonObj.getString("force");
		softType = rootJsonObj.getString("softtype");

	}

}
