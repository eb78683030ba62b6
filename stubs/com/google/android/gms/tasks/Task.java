package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task, as FirebaseRemoteConfig's stand-in returns it: a task of a
 * server that is not there, so it never completes and no listener is called.
 */
public final class Task<T> {
	/**
	 * The listener is dropped, unlike the real Task.
	 */
	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		return this;
	}
}
