/*
 * Holds one topic's data as strings. Two fields have two getters each: getDate and getTime both
 * return questionDate, and getPosterType and getStatus both return identify. Either name reads the
 * same value.
 */
package com.neusoft.education.vo.forum;

/**
 * 话题信息.
 */
public class TopicInfo {

	private String questionId;
	private String questionTitle;
	private String questionContent;
	private String questionDate;
	private String readCount;
	private String replyCount;
	private String identifyFlag;
	private String identify;

	public String getQuestionId() { return questionId; }
	public void setQuestionId(String questionId) { this.questionId = questionId; }
	public String getTitle() { return questionTitle; }
	public void setQuestionTitle(String questionTitle) { this.questionTitle = questionTitle; }
	public String getContent() { return questionContent; }
	public void setQuestionContent(String questionContent) { this.questionContent = questionContent; }
	public String getDate() { return questionDate; }
	public String getTime() { return questionDate; }
	public void setQuestionDate(String questionDate) { this.questionDate = questionDate; }
	/**
	 * Counts stay strings; parse them before doing arithmetic.
	 */
	public String getReadCount() { return readCount; }
	public void setReadCount(String readCount) { this.readCount = readCount; }
	public String getReplyCount() { return replyCount; }
	public void setReplyCount(String replyCount) { this.replyCount = replyCount; }
	/**
	 * getAnsweredFlag returns identifyFlag as stored; its value is not checked.
	 */
	public String getAnsweredFlag() { return identifyFlag; }
	public void setIdentifyFlag(String identifyFlag) { this.identifyFlag = identifyFlag; }
	public String getPosterType() { return identify; }
	public String getStatus() { return identify; }
	public void setIdentify(String identify) { this.identify = identify; }
}
