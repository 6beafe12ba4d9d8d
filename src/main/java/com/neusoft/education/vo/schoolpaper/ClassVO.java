/*
 * A class's number and name, made Parcelable so it can travel in an Intent or Bundle; getClassName
 * and getName return the same field.
 */
package com.neusoft.education.vo.schoolpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 班级.
 */
public class ClassVO implements Parcelable {
	private String classNo, className;

	public void setClassNo(String v) { classNo = v; }
	public void setClassName(String v) { className = v; }
	public String getClassNo() { return classNo; }
	public String getClassName() { return className; }
	public String getName() { return className; }

	public int describeContents() { return 0; }
	/**
	 * classNo is written before className, and createFromParcel reads them in that same order;
	 * changing one side alone swaps the two fields.
	 */
	public void writeToParcel(Parcel out, int flags) { out.writeString(classNo); out.writeString(className); }

	public static final Parcelable.Creator<ClassVO> CREATOR = new Parcelable.Creator<ClassVO>() {
		public ClassVO createFromParcel(Parcel in) {
			ClassVO vo = new ClassVO();
			vo.classNo = in.readString();
			vo.className = in.readString();
			return vo;
		}
		public ClassVO[] newArray(int size) { return new ClassVO[size]; }
	};
}
