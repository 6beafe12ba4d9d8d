/*
 * Holds one teacher message that a parent receives; getters expose the sender's id and name, the
 * text as getContent and the time as getDate, while autoId has no getter.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 老师留言(家长收到).
 */
public class ReviewMessage {
	private String teacherId, teacherName, msg, createTime, autoId;

	public void setTeacherId(String v) { teacherId = v; }
	public void setTeacherName(String v) { teacherName = v; }
	public void setMsg(String v) { msg = v; }
	public void setCreateTime(String v) { createTime = v; }
	public void setAutoId(String v) { autoId = v; }
	public String getTeacherId() { return teacherId; }
	public String getName() { return teacherName; }
	public String getDate() { return createTime; }
	public String getContent() { return msg; }
}
