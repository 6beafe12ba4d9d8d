/*
 * Builds the form body for submitting a reply to a question. Callers fill the four fields through
 * the setters before createBody runs, because it reads them as they stand at that moment. A field
 * that was never set is handed to buildEntity as null. The two getters return fixed names, so
 * every instance targets the same action and path.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class CommitReplyRequest extends BaseRequest {
	// 参数
	private String replyContent;
	private String userMobile;
	private String identify;
	private String questionId;
	// 接口
	private final String actionName = "CommitReplyAction";
	private final String path = "commitReply";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// The pairs go to buildEntity in this order: reply content, mobile, identify, question id.
		// Each one carries a p_ prefixed form name.
		return buildEntity(new NameValuePair("p_replycontent",
				this.replyContent), new NameValuePair("p_usermobile",
				this.userMobile), new NameValuePair("p_identify",
				this.identify), new NameValuePair("p_questionid",
				this.questionId));
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	@Override
	protected String getActionName() {
		// This returns the constant held in the final field, so no setter can change the target
		// action.
		return this.actionName;
	}

	@Override
	protected String getMethodName() {
		return this.path;
	}
}
