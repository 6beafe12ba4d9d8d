/*
 * Stand-in for the map SDK's PoiItem (com.sydedex.mapapi is an outside map library that no
 * registry serves): a named point with address text and phone.
 */
package com.sydedex.mapapi.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {

	private final String id;
	private final GeoPoint point;
	private final String title;
	private final String snippet;
	private String tel;

	public PoiItem(String id, GeoPoint point, String title, String snippet) {
		this.id = id;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeParcelable(point, flags);
		out.writeString(title);
		out.writeString(snippet);
		out.writeString(tel);
	}

	public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<PoiItem>() {
		public PoiItem createFromParcel(Parcel in) {
			PoiItem item = new PoiItem(in.readString(),
					(GeoPoint) in.readParcelable(GeoPoint.class.getClassLoader()), in.readString(),
					in.readString());
			item.tel = in.readString();
			return item;
		}

		public PoiItem[] newArray(int size) {
			return new PoiItem[size];
		}
	};
}
