/*
 * Turns the master-list JSON text into a status code and message plus a list of EducationItem
 * objects. parseResponse reads retstate first, then walks the masterList array, copying six string
 * keys per entry.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.forum.EducationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MasterListResponse extends BaseResponse {
	// 状态
	public String retCode;
	public String retMsg;
	// 大咖列表
	public List masterList;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {

		JSONObject responseObject = new JSONObject(sourceData);
		// 状态
		JSONObject retStateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retStateObject.getString("retcode");
		this.retMsg = retStateObject.getString("retmsg");
		// 列表
		String masterListStr = responseObject.getString("masterList");
		JSONArray masterListArray = new JSONArray(masterListStr);
		int masterListLen = masterListArray.length();
		// An empty array skips the list creation, so masterList stays null rather than empty, and
		// callers must check for null.
		if (masterListLen > 0) {
			this.masterList = new ArrayList();
			for (int i = 0; i < masterListLen; i++) {
				EducationItem masterItem = new EducationItem();
				JSONObject masterItemObject = masterListArray.getJSONObject(i);
				// Each getString throws JSONException if its key is absent. That aborts the parse
				// after retCode and retMsg are already set.
				masterItem.setUserMobile(masterItemObject.getString("usermobile"));
				masterItem.setMasterPhoto(masterItemObject.getString("masterphoto"));
				masterItem.setUserName(masterItemObject.getString("username"));
				masterItem.setMasterContent(masterItemObject.getString("mastercontent"));
				masterItem.setMasterPosition(masterItemObject.getString("masterposition"));
				masterItem.setBigMasterPhoto(masterItemObject.getString("bigmasterphoto"));
				this.masterList.add(masterItem);
			}
		}
	}
}
