/*
 * Stand-in for the outside page-tracking analytics service. It records nothing.
 */
package com.analytics.agent;

import android.content.Context;

public final class AnalyticsAgent {

	private AnalyticsAgent() {
	}

	/** A page comes to the front. */
	public static void onResume(Context context) {
	}

	/** A page leaves the front. */
	public static void onPause(Context context) {
	}

	/** Binds the logged-in user to the tracked pages. */
	public static void bindUser(Context context, String userId) {
	}
}
