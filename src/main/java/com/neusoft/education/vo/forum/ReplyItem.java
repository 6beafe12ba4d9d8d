/*
 * One reply as four strings: getContent and getTime read replyContent and replyDate. getPosterType
 * returns identify unchanged, and callers interpret it.
 */
package com.neusoft.education.vo.forum;

/**
 * 回复信息.
 */
public class ReplyItem {

	private String replyContent;
	private String userName;
	private String replyDate;
	private String identify;

	public String getContent() { return replyContent; }
	public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getTime() { return replyDate; }
	public void setReplyDate(String replyDate) { this.replyDate = replyDate; }
	public String getPosterType() { return identify; }
	public void setIdentify(String identify) { this.identify = identify; }
}
