/*
 * Holds one report together with its reporter's details, all as unparsed strings. Counts such as
 * goodCount come back as text, and unset fields as null. Getters and setters use different names
 * for the same fields.
 */
package com.neusoft.education.vo.colorful;

/**
 * 活动报道信息(含记者信息).
 */
public class NewsItem {

	private String newsId;
	private String newsTitle;
	private String newsContent;
	private String newsDate;
	private String goodCount;
	private String username;
	private String userSchool;
	private String userAge;
	private String userNewsCount;
	private String userPhoto;
	private String mobile;
	private String activityId;

	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getTitle() { return newsTitle; }
	public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }
	public String getContent() { return newsContent; }
	public void setNewsContent(String newsContent) { this.newsContent = newsContent; }
	/**
	 * getTime returns newsDate unchanged.
	 */
	public String getTime() { return newsDate; }
	public void setNewsDate(String newsDate) { this.newsDate = newsDate; }
	public String getGoodCount() { return goodCount; }
	public void setGoodCount(String goodCount) { this.goodCount = goodCount; }
	/**
	 * getName, getSchool and getAge return the reporter's username, userSchool and userAge.
	 */
	public String getName() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getSchool() { return userSchool; }
	public void setUserSchool(String userSchool) { this.userSchool = userSchool; }
	public String getAge() { return userAge; }
	public void setUserAge(String userAge) { this.userAge = userAge; }
	/**
	 * getReportNum is the reporter's count, userNewsCount, not this report's id.
	 */
	public String getReportNum() { return userNewsCount; }
	public void setUserNewsCount(String userNewsCount) { this.userNewsCount = userNewsCount; }
	/**
	 * The image here is the reporter's photo, userPhoto.
	 */
	public String getImageUrl() { return userPhoto; }
	public void setUserPhoto(String userPhoto) { this.userPhoto = userPhoto; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getActivityId() { return activityId; }
	public void setActivityId(String activityId) { this.activityId = activityId; }
}
