/*
 * Parses a reply listing the teachers of a school OA: the status from retstate, a count kept as
 * text, and the schoolOATeacherList array. Each element becomes a SchoolOAListVO with the group,
 * station id and name, the mobile number, the teacher name and the school name. Callers then read
 * retCode, retMsg and teachers.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学校OA老师列表
 * 
 */
public final class SchoolOATeacherListResponse extends BaseResponse  {
	//返回信息
	public String retCode;
	public String retMsg;
	//总共条数
    private String count;
    
    //老师列表
    public List teachers;
    
	public SchoolOATeacherListResponse(){
		
	}

	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
		// The count is kept as text and is not compared with the number of array entries.
		final String countStr=jo.getString("count");
		this.count=countStr;
		
		final String teacherListJson=jo.getString("schoolOATeacherList");
		final JSONArray teacherListJa=new JSONArray(teacherListJson);
		final int len=teacherListJa.length();
		// teachers is only created when the array has entries, so zero entries leave it null. A
		// missing key in any element aborts the whole parse with JSONException.
		if(len>0){
			this.teachers=new ArrayList();
			for(int i=0;i<len;i++){
				final SchoolOAListVO teacher=new SchoolOAListVO();
				JSONObject joo=teacherListJa.getJSONObject(i);
				teacher.setGroupName(joo.getString("groupname"));
				teacher.setStationId(joo.getString("stationid"));
				teacher.setStationName(joo.getString("stationname"));
				teacher.setTeacherMobile(joo.getString("teachermobile"));
				teacher.setTeacherName(joo.getString("teachername"));
				teacher.setXxName(joo.getString("xxname"));
				this.teachers.add(teacher);
			}	
		}
	}
	
}
