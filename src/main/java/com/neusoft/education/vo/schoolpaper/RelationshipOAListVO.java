/*
 * Carries one family contact, a name and a mobile number, and can travel between Android
 * components as a Parcelable.
 */
package com.neusoft.education.vo.schoolpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 亲情OA联系人.
 */
public class RelationshipOAListVO implements Parcelable {
	private String name, mobile;

	public void setName(String v) { name = v; }
	public void setMobile(String v) { mobile = v; }
	public String getName() { return name; }
	/** 手机号 */
	public String getMobile() { return mobile; }

	public int describeContents() { return 0; }
	/**
	 * Writes name before mobile; createFromParcel reads them back in that same order, so both
	 * sides must change together.
	 */
	public void writeToParcel(Parcel out, int flags) { out.writeString(name); out.writeString(mobile); }

	/**
	 * Builds each instance field by field from the parcel, since the class has no parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<RelationshipOAListVO> CREATOR = new Parcelable.Creator<RelationshipOAListVO>() {
		public RelationshipOAListVO createFromParcel(Parcel in) {
			RelationshipOAListVO vo = new RelationshipOAListVO();
			vo.name = in.readString();
			vo.mobile = in.readString();
			return vo;
		}
		public RelationshipOAListVO[] newArray(int size) { return new RelationshipOAListVO[size]; }
	};
}
