/*
 * Holds one teacher of a child; id, name and subject have getters, while station is only set and
 * has no getter.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 孩子的老师.
 */
public class TeacherVO {
	private String teacherId, teacherName, station, subject;

	public void setTeacherId(String v) { teacherId = v; }
	public void setTeacherName(String v) { teacherName = v; }
	public void setStation(String v) { station = v; }
	public void setSubject(String v) { subject = v; }
	public String getTeacherId() { return teacherId; }
	public String getName() { return teacherName; }
	public String getSubject() { return subject; }
}
