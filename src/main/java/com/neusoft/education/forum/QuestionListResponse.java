/*
 * Parses a question-list reply into a status code and message plus a list of TopicInfo objects.
 * The status comes from the nested retstate object. Each element of the questionlist array then
 * becomes one TopicInfo built from eight string keys, in array order.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.forum.TopicInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionListResponse extends BaseResponse {
	// 状态
	public String retCode;
	public String retMsg;
	// 列表
	public List questionList;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {

		JSONObject responseObject = new JSONObject(sourceData);
		// 状态
		JSONObject retStateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retStateObject.getString("retcode");
		this.retMsg = retStateObject.getString("retmsg");
		// 列表
		String questionListStr = responseObject.getString("questionlist");
		JSONArray questionListArray = new JSONArray(questionListStr);
		int questionListLen = questionListArray.length();
		// Zero entries leave questionList null, not an empty list. A caller that iterates it
		// without a null check fails on an empty result.
		if (questionListLen > 0) {
			this.questionList = new ArrayList();
			for (int i = 0; i < questionListLen; i++) {
				TopicInfo questionItem = new TopicInfo();
				JSONObject questionItemObject = questionListArray
						.getJSONObject(i);
				// All eight keys are required. If one is missing in any entry, a JSONException
				// ends the loop, so items added before it stay in the list while the rest are
				// dropped.
				questionItem.setQuestionId(questionItemObject.getString("questionid"));
				questionItem.setQuestionTitle(questionItemObject.getString("questiontitle"));
				questionItem.setQuestionContent(questionItemObject.getString("questioncontent"));
				questionItem.setQuestionDate(questionItemObject.getString("questiondate"));
				questionItem.setReadCount(questionItemObject.getString("readcount"));
				questionItem.setReplyCount(questionItemObject.getString("replycount"));
				questionItem.setIdentifyFlag(questionItemObject.getString("identifyflag"));
				questionItem.setIdentify(questionItemObject.getString("identify"));
				this.questionList.add(questionItem);
			}
		}
	}
}
