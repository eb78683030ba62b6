package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config settings (see FirebaseRemoteConfig): with no server there is
 * nothing to set.
 */
public final class FirebaseRemoteConfigSettings {
	public static final class Builder {
		/**
		 * The flag is dropped here.
		 */
		public Builder setDeveloperModeEnabled(boolean enabled) {
			return this;
		}

		public FirebaseRemoteConfigSettings build() {
			return new FirebaseRemoteConfigSettings();
		}
	}
}
