package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Google's Firebase Analytics (needs a Google project and the network): events are
 * accepted and dropped. App only creates it when Play services are there, which they never are
 * here (see GoogleApiAvailability in stubs/).
 */
public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	/**
	 * The context is not used.
	 */
	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	public void logEvent(String name, Bundle params) {
	}

	public static final class Event {
		public static final String BEGIN_CHECKOUT = "begin_checkout";
		public static final String SELECT_CONTENT = "select_content";
		public static final String SHARE = "share";
	}

	public static final class Param {
		public static final String CONTENT_TYPE = "content_type";
		public static final String ITEM_ID = "item_id";
	}
}
