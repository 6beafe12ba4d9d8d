/*
 * Holds one student, serializable; getId and getName return the student id and name, while classNo
 * and className are set but have no getter here.
 */
package com.neusoft.education.vo.schoolpaper;

import java.io.Serializable;

/**
 * 学生.
 */
public class StudentVO implements Serializable {
	private String studentId, studentName, classNo, className;

	public void setStudentId(String v) { studentId = v; }
	public void setStudentName(String v) { studentName = v; }
	public void setClassNo(String v) { classNo = v; }
	public void setClassName(String v) { className = v; }
	public String getId() { return studentId; }
	public String getName() { return studentName; }
}
