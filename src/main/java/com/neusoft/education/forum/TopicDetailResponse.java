/*
 * Parses a topic-detail reply into the topic's own fields, a status, and a list of ReplyItem
 * objects. The detail keys sit at the top level and are read first, retstate follows, and the
 * replyList array comes last. Any missing key throws JSONException, and every field not yet
 * reached stays at its default.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.forum.ReplyItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicDetailResponse extends BaseResponse {
	// 状态
	public String retCode;
	public String retMsg;
	// 话题详情
	public String questionTitle;
	public String questionContent;
	public String questionDate;
	public String userName;
	public String identify;
	public String readCount;
	public String replyCount;
	// 回复列表
	public List replyList;

	@Override
	protected void parseResponse(String sourceData) throws JSONException {

		JSONObject responseObject = new JSONObject(sourceData);
		// 话题详情
		this.questionTitle = responseObject.getString("questiontitle");
		this.questionContent = responseObject.getString("questioncontent");
		this.questionDate = responseObject.getString("questiondate");
		this.userName = responseObject.getString("username");
		this.identify = responseObject.getString("identify");
		this.readCount = responseObject.getString("readcount");
		this.replyCount = responseObject.getString("replycount");
		// 状态
		JSONObject retStateObject = new JSONObject(responseObject
				.getString("retstate"));
		this.retCode = retStateObject.getString("retcode");
		this.retMsg = retStateObject.getString("retmsg");
		// 回复列表
		String replyListStr = responseObject.getString("replyList");
		JSONArray replyListArray = new JSONArray(replyListStr);
		int replyListLen = replyListArray.length();
		// An empty reply array skips this block, so replyList is null rather than empty.
		if (replyListLen > 0) {
			this.replyList = new ArrayList();
			for (int i = 0; i < replyListLen; i++) {
				ReplyItem replyItem = new ReplyItem();
				JSONObject replyItemObject = replyListArray.getJSONObject(i);
				// Each reply needs all four keys. A missing key throws part way through, keeping
				// the replies already added.
				replyItem.setReplyContent(replyItemObject.getString("replycontent"));
				replyItem.setUserName(replyItemObject.getString("username"));
				replyItem.setReplyDate(replyItemObject.getString("replydate"));
				replyItem.setIdentify(replyItemObject.getString("identify"));
				this.replyList.add(replyItem);
			}
		}
	}
}
