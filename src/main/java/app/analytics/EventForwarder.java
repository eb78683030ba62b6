package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.v2_2;

import app.measurement.MeasurementCallback;

/**
 * Forwards event logging, listener registration and the collection
 * switch to the wrapped measurement SDK instance.
 */
public class EventForwarder {
    
    /**
     * Every call is passed straight to this instance; nothing is buffered or checked here.
     */
    private final v2_2 appMeasurement;
    
    
    public EventForwarder(v2_2 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }
    
    
    /**
     * Origin, name and params are forwarded unchanged in the same order.
     */
    public void logEvent(final String origin, final String name, final Bundle params) {
        appMeasurement.G(origin, name, params);
    }
    
    public void setListener(final EventListener listener) {
        appMeasurement.b(listener);
    }
    
    /**
     * Final, so subclasses cannot intercept the collection switch.
     */
    public final void setCollectionEnabled(final boolean enabled) {
        appMeasurement.e(enabled);
    }
    
    
    /**
     * GMS SDK callback
     */
    public interface EventListener extends MeasurementCallback {}
    
}
