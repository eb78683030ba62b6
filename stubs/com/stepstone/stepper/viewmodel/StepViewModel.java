// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

/** How the StepperLayout shows its bar on one step. */
public class StepViewModel {

    private final boolean endButtonVisible;

    private StepViewModel(boolean endButtonVisible) {
        this.endButtonVisible = endButtonVisible;
    }

    /** The end button is Next, or Complete on the last step. */
    public boolean isEndButtonVisible() {
        return endButtonVisible;
    }

    public static class Builder {

        private boolean endButtonVisible = true;

        /**
         * The context is unused; only the end button flag is kept.
         */
        public Builder(Context context) {
        }

        public Builder setEndButtonVisible(boolean endButtonVisible) {
            this.endButtonVisible = endButtonVisible;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(endButtonVisible);
        }
    }
}
