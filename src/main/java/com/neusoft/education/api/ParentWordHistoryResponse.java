/*
 * Parses the reply holding the message history of parents: the status from retstate, an integer
 * count, and the historywordlist array. Each element becomes a ParentCommentVo carrying the
 * sender, the student, the school code, the message text and the creation time. The resulting
 * words list keeps these in the order the server sends them.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.ParentCommentVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家长留言板历史留言 返回类
 * 
 */
public final class ParentWordHistoryResponse extends BaseResponse {
	//返回信息
	public String retCode;
	public String retMsg;
	
	//共多少条留言
	private int count;
	//家长的历史留言
	public List words;
	
	public ParentWordHistoryResponse(){
		
	}

	@Override
	protected  void parseResponse(String result)
			throws JSONException {
		JSONObject jo=new JSONObject(result);
		final JSONObject rspState=new JSONObject(jo.getString("retstate"));
		this.retCode=rspState.getString("retcode");//返回码
		this.retMsg=rspState.getString("retmsg");//返回信息
		// getInt accepts a number or numeric text. Any other value throws JSONException before the
		// list is read.
		this.count=jo.getInt("count");
		
		final String wordListJson=jo.getString("historywordlist");
		final JSONArray wordListJa=new JSONArray(wordListJson);
		final int len=wordListJa.length();
		// words is only built when the array has entries, so an empty history leaves it null. Each
		// element needs all eight keys, including creattime.
		if(len>0){
			this.words=new ArrayList();
			for(int i=0;i<len;i++){
				final ParentCommentVo pm=new ParentCommentVo();
				JSONObject joo=wordListJa.getJSONObject(i);
				pm.setParentMobile(joo.getString("parentmobile"));
				pm.setParentName(joo.getString("parentname"));
				pm.setXxCode(joo.getString("xxcode"));
				pm.setAutoId(joo.getString("autoid"));
				pm.setStudentId(joo.getString("studentid"));
				pm.setStudentName(joo.getString("studentname"));
				pm.setMsg(joo.getString("msg"));
				pm.setCreateTime(joo.getString("creattime"));
				this.words.add(pm);
				
			}
			
		}
		
	
	}

}
