/*
 * Holds one community topic, serializable so it can be passed whole. Values come in through
 * setters and are read back under display names: createTime as getTime, title as getTheme,
 * postPerson as getName.
 */
package com.neusoft.education.vo.schoolpaper;

import java.io.Serializable;

/**
 * 社区帖子(主题).
 */
public class PostInfo implements Serializable {
	private String topicId, classNo, createTime, title, postPerson, postType, replyTimes, content, mobile;

	public void setTopicId(String v) { topicId = v; }
	public void setClassNo(String v) { classNo = v; }
	public void setCreateTime(String v) { createTime = v; }
	public void setTitle(String v) { title = v; }
	public void setPostPerson(String v) { postPerson = v; }
	public void setPostType(String v) { postType = v; }
	public void setReplyTimes(String v) { replyTimes = v; }
	public void setContent(String v) { content = v; }
	/** 发帖人标识(老师id或家长手机号), 取自帖子详情 */
	public void setMobile(String v) { mobile = v; }

	/**
	 * classNo is set but has no getter.
	 */
	public String getTopicId() { return topicId; }
	public String getTime() { return createTime; }
	public String getTheme() { return title; }
	public String getName() { return postPerson; }
	public String getPostType() { return postType; }
	public String getReplyTimes() { return replyTimes; }
	public String getContent() { return content; }
	/**
	 * Returns the poster identifier set through setMobile, which may be a teacher id rather than a
	 * phone number.
	 */
	public String getUserId() { return mobile; }
}
