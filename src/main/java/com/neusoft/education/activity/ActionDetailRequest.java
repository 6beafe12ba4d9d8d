/*
 * Request for one activity's detail under ActionAction. The two setters store the activity id and
 * index, and three overrides of BaseRequest supply the action name, the method name and the
 * multipart body.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class ActionDetailRequest extends BaseRequest {
	
	private String actionName = "ActionAction";
	private String methodName = "actionDetail";
	
	private String activityId;
	private String indexActivity;

	@Override
	protected String getActionName() {
		return actionName;
	}

	@Override
	protected String getMethodName() {
		return methodName;
	}

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// Sends p_activityid and then p_indexactivity. A setter that was never called leaves its
		// value null when it reaches buildEntity.
		return buildEntity(
				new NameValuePair("p_activityid",activityId),
				new NameValuePair("p_indexactivity",indexActivity));
	}

	public void setIndexActivity(String indexActivity) {
		this.indexActivity = indexActivity;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	
}
