/*
 * Holds one child record as strings set through setters. Two pairs of getters share a field: getId
 * and getStudentId both return studentId, and getSchoolCode and getXxCode both return xxCode.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 家长登录返回的孩子信息.
 */
public class Child {
	/**
	 * All thirteen fields are strings; any field that is never set stays null.
	 */
	private String classNo, studentId, studentName, xxCode, xxName, className, siId, siName, kfPhone, workTime, schoolType, tongStatus, bbVideoStatus;

	public void setClassNo(String v) { classNo = v; }
	public void setStudentId(String v) { studentId = v; }
	public void setStudentName(String v) { studentName = v; }
	public void setXxCode(String v) { xxCode = v; }
	public void setXxName(String v) { xxName = v; }
	public void setClassName(String v) { className = v; }
	public void setSiId(String v) { siId = v; }
	public void setSiName(String v) { siName = v; }
	public void setKfPhone(String v) { kfPhone = v; }
	public void setWorkTime(String v) { workTime = v; }
	public void setSchoolType(String v) { schoolType = v; }
	public void setTongStatus(String v) { tongStatus = v; }
	public void setBbVideoStatus(String v) { bbVideoStatus = v; }

	public String getId() { return studentId; }
	public String getStudentId() { return studentId; }
	public String getName() { return studentName; }
	public String getClassNo() { return classNo; }
	public String getXxCode() { return xxCode; }
	public String getSchoolCode() { return xxCode; }
	/** 同步课堂开通标志 */
	public String getSyncClassroomFlag() { return tongStatus; }
	/** 宝宝视频开通标志 */
	public String getBbVideoStatus() { return bbVideoStatus; }
}
