/*
 * Carries one school contact, a teacher with group, station and school fields, across Android
 * components as a Parcelable; only the teacher's name and mobile have getters.
 */
package com.neusoft.education.vo.schoolpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 校讯OA联系人(老师).
 */
public class SchoolOAListVO implements Parcelable {
	private String groupName, stationId, stationName, teacherMobile, teacherName, teacherId, xxName;

	public void setGroupName(String v) { groupName = v; }
	public void setStationId(String v) { stationId = v; }
	public void setStationName(String v) { stationName = v; }
	public void setTeacherMobile(String v) { teacherMobile = v; }
	public void setTeacherName(String v) { teacherName = v; }
	public void setTeacherId(String v) { teacherId = v; }
	public void setXxName(String v) { xxName = v; }
	public String getName() { return teacherName; }
	/** 手机号 */
	public String getTeacherMobile() { return teacherMobile; }

	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		// Packs all seven fields into one string array whose positions createFromParcel relies on:
		// 0 groupName, 1 stationId, 2 stationName, 3 teacherMobile, 4 teacherName, 5 teacherId, 6
		// xxName.
		out.writeStringArray(new String[] { groupName, stationId, stationName, teacherMobile, teacherName, teacherId, xxName });
	}

	public static final Parcelable.Creator<SchoolOAListVO> CREATOR = new Parcelable.Creator<SchoolOAListVO>() {
		public SchoolOAListVO createFromParcel(Parcel in) {
			// Expects exactly the array that writeToParcel wrote; adding a field means extending
			// both the array and these index assignments.
			String[] s = in.createStringArray();
			SchoolOAListVO vo = new SchoolOAListVO();
			vo.groupName = s[0]; vo.stationId = s[1]; vo.stationName = s[2]; vo.teacherMobile = s[3];
			vo.teacherName = s[4]; vo.teacherId = s[5]; vo.xxName = s[6];
			return vo;
		}
		public SchoolOAListVO[] newArray(int size) { return new SchoolOAListVO[size]; }
	};
}
