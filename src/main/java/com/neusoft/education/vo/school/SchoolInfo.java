/*
 * Holds one school's name, telephone, address and coordinates. Latitude and longitude are strings,
 * so callers must parse them to get numbers.
 */
package com.neusoft.education.vo.school;

/**
 * 学校信息(名称, 电话, 地址, 纬度, 经度).
 *
 */
public class SchoolInfo {

	private String schoolName;

	private String telephone;

	private String address;

	private String latitude;

	private String longitude;

	/**
	 * getName and getTel read schoolName and telephone under shorter names.
	 */
	public String getName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getTel() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
