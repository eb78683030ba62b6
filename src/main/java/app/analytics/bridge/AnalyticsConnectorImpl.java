/*
 * Wraps one shared EventForwarder behind the connector interface. getInstance creates it lazily
 * once per process and reuses it for every later caller, whatever app or context that caller
 * passes. Events reach the forwarder only after three b_2 checks succeed. Registration accepts
 * just two fixed tags and keeps at most one listener object per tag in a concurrent map.
 */
package app.analytics.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.v2_2;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import app.analytics.EventForwarder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.DataCollectionDefaultChange;

import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

	/**
	 * volatile makes the double-checked creation in getInstance publish a fully built object to
	 * other threads.
	 */
	private static volatile AnalyticsConnector instance;

	final EventForwarder measurement;
	final Map listeners;

	AnalyticsConnectorImpl(EventForwarder appMeasurement) {
		Preconditions.checkNotNull(appMeasurement);
		this.measurement = appMeasurement;
		this.listeners = new ConcurrentHashMap();
	}

	public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber) {
		Preconditions.checkNotNull(firebaseApp);
		Preconditions.checkNotNull(context);
		Preconditions.checkNotNull(subscriber);
		Preconditions.checkNotNull(context.getApplicationContext());
		if(instance == null) {
			synchronized(AnalyticsConnectorImpl.class) {
				if(instance == null) {
					Bundle bundle = new Bundle(1);
					if(firebaseApp.isDefaultApp()) {
						// Runnable::run delivers each change on the publishing thread; the handler
						// takes the class lock so it sees the assigned instance before pushing the
						// new flag into the forwarder.
						subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
							boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
							synchronized(AnalyticsConnectorImpl.class) {
								((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurement.setCollectionEnabled(enabled);
							}
						});
						// Only the default app seeds its current collection setting; any other app
						// gets an empty bundle.
						bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
					}
					instance = new AnalyticsConnectorImpl(v2_2.r(context, null, null, null, bundle)
						.o());
				}
			}
		}
		return instance;
	}

	private final boolean isListenerRegistered(String origin) {
		// An empty tag never counts as registered.
		return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
	}

	@Override
	public AnalyticsConnector.Registration registerListener(String name, EventCallback callback) {
		Preconditions.checkNotNull(callback);
		// Returns null and stores nothing when the b_2 check fails, when the tag already has a
		// listener, or when the tag is neither of the two below.
		if(!b_2.f(name)) return null;
		else if(this.isListenerRegistered(name)) return null;
		else {
			EventForwarder appMeasurement = this.measurement;
			Object listener;
			if("fiam".equals(name)) {
				listener = new d_2(appMeasurement, callback);
			} else if("clx".equals(name)) {
				listener = new f_2(appMeasurement, callback);
			} else {
				listener = null;
			}
			if(listener != null) {
				this.listeners.put(name, listener);
				// The returned handle carries no data; success is signalled only by it being
				// non-null.
				return new AnalyticsConnector.Registration() { };
			} else {
				return null;
			}
		}
	}

	@Override
	public void logEvent(String origin, String name, Bundle bundle) {
		if(bundle == null) {
			// A null bundle is replaced so the b_2 calls and the forwarder receive a non-null one.
			bundle = new Bundle();
		}
		if(b_2.f(origin) && b_2.d(name, bundle) && b_2.c(origin, name, bundle)) {
			b_2.b(origin, name, bundle);
			this.measurement.logEvent(origin, name, bundle);
		}
	}
}
