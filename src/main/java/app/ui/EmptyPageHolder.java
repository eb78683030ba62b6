package app.ui;

import app.ui2.EmptyErrorCallback;

/**
 * Holds the shared {@link EmptyErrorCallback} instance
 * returned for every page of {@link DialogPagerAdapter}.
 */
public final class EmptyPageHolder {
    
    /**
     * Created once when the class loads and shared by all callers.
     */
    private static final EmptyErrorCallback INSTANCE = new EmptyErrorCallback();
    
    
    public static final EmptyErrorCallback getInstance() {
        return INSTANCE;
    }
    
}
