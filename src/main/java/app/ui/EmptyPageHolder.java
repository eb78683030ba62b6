package app.ui;

import app.helper.EmptyStep;

/**
 * Holds the shared {@link EmptyStep} instance
 * returned for every page of {@link EmptyStepAdapter}.
 */
public final class EmptyPageHolder {
    
    /**
     * Created once when the class loads and shared by all callers.
     */
    private static final EmptyStep INSTANCE = new EmptyStep();
    
    
    public static final EmptyStep getInstance() {
        return INSTANCE;
    }
    
}
