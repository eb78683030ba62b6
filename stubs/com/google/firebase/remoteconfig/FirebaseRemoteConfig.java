package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's Firebase Remote Config (needs a Google project and the network): there is
 * no server, so a fetch never completes and the active values are the in-app defaults once
 * activate() is called; an unknown key reads as 0.
 */
public final class FirebaseRemoteConfig {
	private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
	private final Map<String, Object> defaults = new HashMap<>();
	private final Map<String, Object> active = new HashMap<>();

	public static FirebaseRemoteConfig getInstance() {
		return instance;
	}

	/**
	 * Settings are ignored; the real call applies them.
	 */
	public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
	}

	public void setDefaults(Map<String, ?> defaults) {
		this.defaults.clear();
		this.defaults.putAll(defaults);
	}

	public boolean activate() {
		active.clear();
		active.putAll(defaults);
		return true;
	}

	public Task<Void> fetch() {
		return new Task<>();
	}

	public long getLong(String key) {
		Object value = active.get(key);
		return value == null ? 0L : Long.parseLong(String.valueOf(value));
	}
}
