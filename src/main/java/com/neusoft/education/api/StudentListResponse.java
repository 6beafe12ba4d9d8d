/*
 * Parses the student-list reply for a class: the status from retstate, the code and name of the
 * school, and the studentList array. Each element becomes a StudentVO with a student id, name,
 * class number and class name. Callers then read retCode, retMsg and students.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.StudentVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师学生列表，班级查询Response
 * 
 */
public final class StudentListResponse extends BaseResponse {
	//返回信息
	public String retCode;
	public String retMsg;
	//学校编号
	private String xxCode;
	//学校名称
	private String xxName;
	//学生列表
	public List students;
	
	public StudentListResponse(){
		
	}

	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
		// xxcode and xxname are required top-level keys. If either is missing, JSONException is
		// thrown before the student array is read.
		this.xxCode=jo.getString("xxcode");
		this.xxName=jo.getString("xxname");
		
		final String studentListJson=jo.getString("studentList");
		final JSONArray studentListJa=new JSONArray(studentListJson);
		final int len=studentListJa.length();
		// students is only created when the array has entries, so an empty class leaves it null.
		if(len>0){
			this.students=new ArrayList();
			for(int i=0;i<len;i++){
				final StudentVO student=new StudentVO();
				JSONObject joo=studentListJa.getJSONObject(i);
				student.setStudentId(joo.getString("studentid"));// 学生Id
				student.setStudentName(joo.getString("studentname")); //学生姓名
				student.setClassNo(joo.getString("classno"));//班级编号
				student.setClassName(joo.getString("classname"));//班级名称
				
				this.students.add(student);
			}	
		}
	}

}
