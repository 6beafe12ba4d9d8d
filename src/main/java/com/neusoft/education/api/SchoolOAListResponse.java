/*
 * Parses a colleague listing into retCode, retMsg and oaList. Each teacheroalist entry becomes a
 * SchoolOAListVO with mobile, name and teacher id. The status object and the list are embedded as
 * strings and parsed a second time.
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
 * 
 * @ClassName: SchoolOAListResponse
 * @Description: 获取学校同事列表查询
 * 
 */
public final class SchoolOAListResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  private String count;

  public List oaList;

  @Override
  protected void parseResponse(String responseData) throws JSONException {
    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    // count is read as a string and must be present, or the parse stops with JSONException before
    // the list is read.
    count = jo.getString("count");
    String listStr = jo.getString("teacheroalist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    // No entries means oaList keeps its earlier value, which is null on a fresh object.
    if (size > 0) {
      oaList = new ArrayList();
      for (int i = 0; i < size; i++) {
        SchoolOAListVO model = new SchoolOAListVO();
        JSONObject jto = array.getJSONObject(i);
        model.setTeacherMobile(jto.getString("teachermobile"));
        model.setTeacherName(jto.getString("teachername"));
        model.setTeacherId(jto.getString("teacherid"));
        oaList.add(model);
      }
    }

  }

}
