/*
 * Parses a JSON reply holding a status object and a list of name and mobile pairs into public
 * fields. retstate and loverlist arrive as strings that are parsed a second time. Every key is
 * read with a getter that throws JSONException when the key is absent.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: LoverListResponse
 * @Description: 个人情人列表查询
 * 
 */
public final class LoverListResponse extends BaseResponse {

  public String retCode;

  public String retMsg;

  private String count;

  public List loverList;

  @Override
  protected void parseResponse(String responseData) throws JSONException {

    JSONObject jo = new JSONObject(responseData);
    JSONObject retstate = new JSONObject(jo.getString("retstate"));
    retCode = retstate.getString("retcode");
    retMsg = retstate.getString("retmsg");
    count = jo.getString("count");
    String listStr = jo.getString("loverlist");
    JSONArray array = new JSONArray(listStr);
    int size = array.length();
    // With an empty array, loverList is never created and stays null, so callers must check for
    // null rather than for an empty list. Three entries give a list of three RelationshipOAListVO
    // objects in server order.
    if (size > 0) {
      loverList = new ArrayList();
      for (int i = 0; i < size; i++) {
        RelationshipOAListVO model = new RelationshipOAListVO();
        JSONObject jto = array.getJSONObject(i);
        model.setName(jto.getString("lname"));
        model.setMobile(jto.getString("lmobile"));
        loverList.add(model);
      }

    }

  }

}
