/*
 * Records a like on one news item. Callers set the public newsId and userMobile fields, and
 * saveGood under ActivityAction receives them as two multipart pairs.
 */
package com.neusoft.education.activity;

import com.neusoft.education.network.BaseRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

import com.neusoft.education.vo.param.NameValuePair;

public final class SaveGoodRequest extends BaseRequest {
	
	private String actionName = "ActivityAction";
	private String methodName = "saveGood";

	public String newsId;
	public String userMobile;
	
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
		// p_newsid comes before p_usermobile, and both values go to buildEntity unchanged.
		return buildEntity(
				new NameValuePair("p_newsid",newsId),
				new NameValuePair("p_usermobile",userMobile));
	}
	
}
