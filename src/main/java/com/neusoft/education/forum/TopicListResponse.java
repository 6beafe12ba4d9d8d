/*
 * Parses a topic-list reply into a status, three count strings and a list of TopicInfo objects.
 * The work runs in order: retstate, then the topicNum object, then the topicList array. Any
 * missing key throws JSONException and stops the parse, so fields later in that order keep their
 * defaults.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.forum.TopicInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicListResponse extends BaseResponse {
	// 状态
	public String retCode;
	public String retMsg;
	// 话题数量
	public String topicCount = "0";
	public String topicNa = "0";
	public String topicA = "0";
	// 列表
	public List topicList;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {

		JSONObject responseObject = new JSONObject(sourceData);
		// 状态
		JSONObject retStateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retStateObject.getString("retcode");
		this.retMsg = retStateObject.getString("retmsg");
		// 话题数量
		JSONObject topicNumObject = new JSONObject(responseObject
				.getString("topicNum"));
		this.topicCount = topicNumObject.getString("topicCount");
		// Inside topicNum the keys are mixed case: topicCount is camel-case, while topicna and
		// topica are lowercase.
		this.topicNa = topicNumObject.getString("topicna");
		this.topicA = topicNumObject.getString("topica");
		// 列表
		String topicListStr = responseObject.getString("topicList");
		JSONArray topicListArray = new JSONArray(topicListStr);
		int topicListLen = topicListArray.length();
		// An empty array leaves topicList null even though the counts were set, so a count of "0"
		// can sit beside a null list.
		if (topicListLen > 0) {
			this.topicList = new ArrayList();
			for (int i = 0; i < topicListLen; i++) {
				TopicInfo topicItem = new TopicInfo();
				JSONObject topicItemObject = topicListArray.getJSONObject(i);
				// Every entry must carry all eight keys. Otherwise the loop aborts with
				// JSONException, keeping only the entries added so far.
				topicItem.setQuestionId(topicItemObject.getString("questionid"));
				topicItem.setQuestionTitle(topicItemObject.getString("questiontitle"));
				topicItem.setQuestionContent(topicItemObject.getString("questioncontent"));
				topicItem.setQuestionDate(topicItemObject.getString("questiondate"));
				topicItem.setReadCount(topicItemObject.getString("readcount"));
				topicItem.setReplyCount(topicItemObject.getString("replycount"));
				topicItem.setIdentifyFlag(topicItemObject.getString("identifyflag"));
				topicItem.setIdentify(topicItemObject.getString("identify"));
				this.topicList.add(topicItem);
			}
		}
	}
}
