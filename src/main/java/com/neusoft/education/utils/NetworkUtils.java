package com.neusoft.education.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network relates static class.
 *
 */
public final class NetworkUtils {

	/**
	 * To get network type.
	 *
	 * @param context application context
	 *
	 * @return -1-Unknown or offline, 1-WIFI, 2-WAP, 3-NET
	 *
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network means offline, which is reported as -1.
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return -1;
		} else {
			switch (networkInfo.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return 1;
			case ConnectivityManager.TYPE_MOBILE:
				String extraInfo = networkInfo.getExtraInfo();
				// On mobile, an APN named cmnet in any letter case counts as NET (3). Any other or
				// missing APN counts as WAP (2).
				if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
					return 3;
				} else {
					return 2;
				}
			default:
				// Any other connection type also reports -1, the same as offline.
				return -1;
			}
		}
	}

	/**
	 * Check whether network or GPS is enabled on this device
	 *
	 * @param context application context
	 *
	 * @return true if network enabled, false if not
	 *
	 */
	public static boolean isNetworkOrGpsEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when any data connection exists or either location provider is on, even while
		// offline.
		return getNetworkType(context) != -1 || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
