/*
 * Parses the message-history reply of a teacher: the status from retstate, an integer count, and
 * the historywordlist array. Each element becomes a ReviewMessage with the teacher id and name,
 * the message text, the creation time and the record id. Callers then read retCode, retMsg and
 * items.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.ReviewMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师留言板历史留言 返回类
 *
 */
public final class TeacherWordHistoryResponse extends BaseResponse {
	//返回信息
	public String retCode;
	public String retMsg;
	
	//共多少条留言
	private int count;
	//老师的历史留言
	public List items;
	
	public TeacherWordHistoryResponse(){
		
	}
	
	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
		// getInt accepts a number or numeric text. Other values throw JSONException before the
		// history is read.
		this.count=jo.getInt("count");
		
		final String historyList=jo.getString("historywordlist");
		final JSONArray ja=new JSONArray(historyList);
		int len=ja.length();
		// items is only created when the array has entries, so an empty history leaves it null.
		// Each element must hold all five keys, including creattime.
		if(len>0){
			this.items=new ArrayList();
			for(int i=0;i<len;i++){
				ReviewMessage tw=new ReviewMessage();
				JSONObject jot=ja.getJSONObject(i);
				tw.setTeacherId(jot.getString("teacherid"));
				tw.setTeacherName(jot.getString("teachername"));
				tw.setMsg(jot.getString("msg"));
				tw.setCreateTime(jot.getString("creattime"));
				tw.setAutoId(jot.getString("autoid"));
				this.items.add(tw);
				
			}
		}
		
		
		
	}

}
