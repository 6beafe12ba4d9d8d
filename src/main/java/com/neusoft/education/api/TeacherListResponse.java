/*
 * Parses the list of teachers tied to the class of a teacher: the status from retstate, several
 * top-level code and name keys, and the teacherlist array. Each element becomes a TeacherVO with
 * an id, name, station and subject. Callers then read retCode, retMsg and teachers.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.TeacherVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师班级对应老师列表Response
 * 
 */
public final class TeacherListResponse extends BaseResponse {
	//返回信息
	public String retCode;
	public String retMsg;
	//学校编号
	private String xxCode;
	//学校名称
	private String xxName;
	//老师列表
	public List teachers;
	
	public TeacherListResponse(){
	
	}
	
	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
		// xxcode, xxname, classno and classname must all be present, since each getString throws
		// JSONException when its key is missing.
		this.xxCode=jo.getString("xxcode");
		this.xxName=jo.getString("xxname");
		this.xxCode=jo.getString("classno");
		this.xxName=jo.getString("classname");
		
		final String teacherListJson=jo.getString("teacherlist");
		final JSONArray teacherListJa=new JSONArray(teacherListJson);
		final int len=teacherListJa.length();
		// teachers is only created when the array has entries, so an empty list leaves it null.
		// Each element must carry teacherid, teachername, station and subject.
		if(len>0){
			this.teachers=new ArrayList();
			for(int i=0;i<len;i++){
				final TeacherVO teacher=new TeacherVO();
				JSONObject joo=teacherListJa.getJSONObject(i);
				teacher.setTeacherId(joo.getString("teacherid"));
				teacher.setTeacherName(joo.getString("teachername"));
				teacher.setStation(joo.getString("station"));
				teacher.setSubject(joo.getString("subject"));
				this.teachers.add(teacher);
			}		
		}
	}

}
