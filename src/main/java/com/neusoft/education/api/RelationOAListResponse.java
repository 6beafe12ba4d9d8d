/*
 * Parses a reply with status code and message from the nested "retstate" text, a count kept as a
 * string, and the "loveroalist" array, whose "lname" and "lmobile" values fill one
 * RelationshipOAListVO per item.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelationOAListResponse
  extends BaseResponse
{
  private String count;
  public List relationList;
  public String retCode;
  public String retMsg;
  
  @Override
  protected final void parseResponse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    JSONObject retState = new JSONObject(json.getString("retstate"));
    retCode = retState.getString("retcode");
    retMsg = retState.getString("retmsg");
    count = json.getString("count");
    String listText = json.getString("loveroalist");
    JSONArray items = new JSONArray(listText);
    int length = items.length();
    // With zero items relationList is not created and stays null on a fresh object; a later parse
    // that has items replaces it with a new list.
    if (length > 0)
    {
      relationList = new ArrayList();
      for (int i = 0; i < length; i++)
      {
        RelationshipOAListVO relation = new RelationshipOAListVO();
        JSONObject item = items.getJSONObject(i);
        relation.setName(item.getString("lname"));
        relation.setMobile(item.getString("lmobile"));
        relationList.add(relation);
      }
    }
  }
}
