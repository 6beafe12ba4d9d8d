/*
 * Carries one parent message that a teacher receives. Eight fields are filled through setters, and
 * six getters expose a subset under display names, so the message text is read as getContent and
 * its creation time as getDate.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 家长留言(老师收到).
 */
public class ParentCommentVo {
	private String parentMobile, parentName, xxCode, autoId, studentId, studentName, msg, createTime;

	public void setParentMobile(String v) { parentMobile = v; }
	public void setParentName(String v) { parentName = v; }
	public void setXxCode(String v) { xxCode = v; }
	public void setAutoId(String v) { autoId = v; }
	public void setStudentId(String v) { studentId = v; }
	public void setStudentName(String v) { studentName = v; }
	public void setMsg(String v) { msg = v; }
	public void setCreateTime(String v) { createTime = v; }
	public String getParentMobile() { return parentMobile; }
	/**
	 * Returns the parent's name, not the student's; studentName and autoId have no getter.
	 */
	public String getName() { return parentName; }
	public String getStudentId() { return studentId; }
	public String getXxCode() { return xxCode; }
	public String getDate() { return createTime; }
	public String getContent() { return msg; }
}
