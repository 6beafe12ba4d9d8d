/*
 * Plain holder for one activity's strings. Nothing is parsed or checked, so any unset field reads
 * as null.
 */
package com.neusoft.education.vo.colorful;

/**
 * 活动信息.
 */
public class ActivityItem {

	private String activityId;
	private String activityTitle;
	private String activityPhoto;
	private String activityContent;
	private String activityStartDate;
	private String activityAddress;

	public String getActivityId() { return activityId; }
	public void setActivityId(String activityId) { this.activityId = activityId; }
	/**
	 * Getters use shorter display names than the fields they read.
	 */
	public String getTitle() { return activityTitle; }
	public void setActivityTitle(String activityTitle) { this.activityTitle = activityTitle; }
	/**
	 * The image URL is the activityPhoto field.
	 */
	public String getImageUrl() { return activityPhoto; }
	public void setActivityPhoto(String activityPhoto) { this.activityPhoto = activityPhoto; }
	public String getContent() { return activityContent; }
	public void setActivityContent(String activityContent) { this.activityContent = activityContent; }
	/**
	 * getTime returns the start date exactly as stored, unformatted.
	 */
	public String getTime() { return activityStartDate; }
	public void setActivityStartDate(String activityStartDate) { this.activityStartDate = activityStartDate; }
	/**
	 * getLocation reads activityAddress.
	 */
	public String getLocation() { return activityAddress; }
	public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
}
