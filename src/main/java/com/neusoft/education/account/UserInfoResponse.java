/*
 * Parses the user-info reply, whose shape depends on role. After the shared retstate code and
 * message, a role of "0" fills the teacher fields and school details, while "1" fills the parent
 * fields and builds a list of Child entries, one per element of studentList. Fields of the other
 * role stay null, and any other role value leaves everything after role unset.
 */
package com.neusoft.education.account;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoResponse extends BaseResponse {
	public String retCode;
	public String role;
	public String teacherId;
	public String teacherName;
	public String teacherMobile;
	public String xxCode;
	public String xxName;
	public String siId;
	public String siName;
	public String kfPhone;
	public String workTime;

	public String parentMobile;
	public String parentName;
	/**
	 * Raw list of Child objects; stays null for a parent whose studentList array is empty, so
	 * callers must check for null rather than size.
	 */
	public List studentList;
	public String tongStatus;
	public String bbVideoStatus;
	
	public String schoolType;
	private String retMsg;

	@Override
	protected final void parseResponse(String rawResponse) throws JSONException {
		JSONObject json = new JSONObject(rawResponse);
		JSONObject retStateObj = new JSONObject(json.getString("retstate"));
		retCode = retStateObj.getString("retcode");
		retMsg = retStateObj.getString("retmsg");

		role = json.getString("role");
		// "0": teacher account, "1": parent account with a list of students
		if ("0".equals(role)) {
			tongStatus = json.getString("tongstatus");
			bbVideoStatus = json.getString("bbvideostatus");
			
			teacherId = json.getString("teacherid");
			teacherName = json.getString("teachername");
			teacherMobile = json.getString("teachermobile");
			xxCode = json.getString("xxcode");
			xxName = json.getString("xxname");
			
			schoolType = json.getString("schooltype");
			siId = json.getString("siid");
			siName = json.getString("siname");
			kfPhone = json.getString("kfphone");
			workTime = json.getString("worktime");
		} else if ("1".equals(role)) {
			parentMobile = json.getString("parentmobile");
			parentName = json.getString("parentname");

			// The array arrives as a string value and is parsed again; for example "[{...},{...}]"
			// yields count 2 and two Child objects in array order.
			String studentListString = json.getString("studentList");
			JSONArray studentArray = new JSONArray(studentListString);
			int count = studentArray.length();
			if (count > 0) {
				studentList = new ArrayList();
				for (int i = 0; i < count; i++) {
					Child vo = new Child();
					// Every key below is required; one missing key in any element throws
					// JSONException and stops the loop, leaving only the entries added so far in
					// studentList.
					JSONObject jsonObject = studentArray.getJSONObject(i);
					vo.setStudentId(jsonObject.getString("studentid"));
					vo.setStudentName(jsonObject.getString("studentname"));
					vo.setXxCode(jsonObject.getString("xxcode"));
					vo.setXxName(jsonObject.getString("xxname"));
					
					vo.setSchoolType(jsonObject.getString("schoolType"));
					vo.setClassNo(jsonObject.getString("classno"));
					vo.setClassName(jsonObject.getString("classname"));
					vo.setSiId(jsonObject.getString("siid"));
					vo.setSiName(jsonObject.getString("siname"));
					vo.setKfPhone(jsonObject.getString("kfphone"));
					vo.setWorkTime(jsonObject.getString("worktime"));

					vo.setTongStatus(jsonObject.getString("tongstatus"));
					vo.setBbVideoStatus(jsonObject.getString("bbvideostatus"));
					
					studentList.add(vo);
				}
			}
		}
	}
}
