package com.google.firebase.crashlytics;

/**
 * Stand-in for Google's Firebase Crashlytics (needs a Google project and the network): nothing is
 * collected or sent.
 */
public final class FirebaseCrashlytics {
	private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

	public static FirebaseCrashlytics getInstance() {
		return instance;
	}

	/**
	 * The flag is ignored; the real call persists it.
	 */
	public void setCrashlyticsCollectionEnabled(boolean enabled) {
	}
}
