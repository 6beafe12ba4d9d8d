/*
 * Holds one expert's profile as strings, with two photo fields: getImageUrl returns masterPhoto
 * and getPictureUrl returns bigMasterPhoto.
 */
package com.neusoft.education.vo.forum;

/**
 * 教育专家信息.
 */
public class EducationItem {

	private String userMobile;
	private String masterPhoto;
	private String userName;
	private String masterContent;
	private String masterPosition;
	private String bigMasterPhoto;

	public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
	public String getImageUrl() { return masterPhoto; }
	public void setMasterPhoto(String masterPhoto) { this.masterPhoto = masterPhoto; }
	public String getName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	/**
	 * getDetails returns masterContent and getPosition returns masterPosition, both unchanged.
	 */
	public String getDetails() { return masterContent; }
	public void setMasterContent(String masterContent) { this.masterContent = masterContent; }
	public String getPosition() { return masterPosition; }
	public void setMasterPosition(String masterPosition) { this.masterPosition = masterPosition; }
	public String getPictureUrl() { return bigMasterPhoto; }
	public void setBigMasterPhoto(String bigMasterPhoto) { this.bigMasterPhoto = bigMasterPhoto; }
}
