package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: this machine has no Play services, so
 * the answer is always SERVICE_MISSING (1), never SUCCESS (0).
 */
public class GoogleApiAvailability {
	private static final int SERVICE_MISSING = 1;
	private static final GoogleApiAvailability instance = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance() {
		return instance;
	}

	/**
	 * The context is ignored.
	 */
	public int isGooglePlayServicesAvailable(Context context) {
		return SERVICE_MISSING;
	}
}
