/*
 * Holds one essay entry as plain strings. Its id getter is named getNewsId even though it returns
 * motionId, matching the getter names of the report classes.
 */
package com.neusoft.education.vo.colorful;

/**
 * 三爱征文信息.
 */
public class ThreeLoveItem {

	private String motionId;
	private String motionTitle;
	private String motionContent;
	private String goodCount;
	private String username;
	private String userSchool;
	private String userAge;

	/**
	 * Example: after setMotionId("5"), getNewsId() returns "5".
	 */
	public String getNewsId() { return motionId; }
	public void setMotionId(String motionId) { this.motionId = motionId; }
	public String getTitle() { return motionTitle; }
	public void setMotionTitle(String motionTitle) { this.motionTitle = motionTitle; }
	public String getContent() { return motionContent; }
	public void setMotionContent(String motionContent) { this.motionContent = motionContent; }
	public String getGoodCount() { return goodCount; }
	public void setGoodCount(String goodCount) { this.goodCount = goodCount; }
	/**
	 * getName and getSchool return the author's username and userSchool.
	 */
	public String getName() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getSchool() { return userSchool; }
	public void setUserSchool(String userSchool) { this.userSchool = userSchool; }
	public void setUserAge(String userAge) { this.userAge = userAge; }
}
