/*
 * Stand-in for the map SDK's reverse geocoder (com.sydedex.mapapi is an outside map library that
 * no registry serves): hands the lookup on to Android's own Geocoder; the key is not needed.
 */
package com.sydedex.mapapi.geocoder;

import android.content.Context;
import android.location.Address;

import com.sydedex.mapapi.core.SydeDexException;

import java.io.IOException;
import java.util.List;

public class Geocoder {

	private final android.location.Geocoder geocoder;

	public Geocoder(Context context, String apiKey) {
		geocoder = new android.location.Geocoder(context);
	}

	/** Addresses at a position in degrees. */
	public List<Address> getFromLocation(double latitude, double longitude, int maxResults)
			throws SydeDexException {
		try {
			return geocoder.getFromLocation(latitude, longitude, maxResults);
		} catch (IOException e) {
			throw new SydeDexException("IO 操作异常 - IOException");
		}
	}
}
