/*
 * Builds a request whose body has a single form field, p_mastertype. Call setMasterType before the
 * body is built, or that field goes out as null.
 */
package com.neusoft.education.forum;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class MasterListRequest extends BaseRequest {
	// 参数
	private String masterType;
	// 接口
	private final String actionName = "MasterListAction";
	private final String path = "masterlist";

	@Override
	protected MultipartEntity createBody()
			throws UnsupportedEncodingException {
		// The body is a single pair, so the master type is the only input this call sends.
		return buildEntity(new NameValuePair("p_mastertype", this.masterType));
	}

	public void setMasterType(String masterType) {
		this.masterType = masterType;
	}

	@Override
	protected String getActionName() {
		return this.actionName;
	}

	@Override
	protected String getMethodName() {
		return this.path;
	}
}
