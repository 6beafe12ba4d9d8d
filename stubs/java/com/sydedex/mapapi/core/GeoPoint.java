/*
 * Stand-in for the map SDK's GeoPoint (com.sydedex.mapapi is an outside map library that no
 * registry serves): a position in micro-degrees (degrees * 1E6).
 */
package com.sydedex.mapapi.core;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoPoint implements Parcelable {

	private final long latitudeE6;
	private final long longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this((long) latitudeE6, (long) longitudeE6);
	}

	public GeoPoint(long latitudeE6, long longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return (int) latitudeE6;
	}

	public int getLongitudeE6() {
		return (int) longitudeE6;
	}

	public long getlongLatitudeE6() {
		return latitudeE6;
	}

	public long getlongLongitudeE6() {
		return longitudeE6;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(latitudeE6);
		out.writeLong(longitudeE6);
	}

	public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
		public GeoPoint createFromParcel(Parcel in) {
			return new GeoPoint(in.readLong(), in.readLong());
		}

		public GeoPoint[] newArray(int size) {
			return new GeoPoint[size];
		}
	};
}
