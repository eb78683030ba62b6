// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One step of a StepperLayout: checked before the stepper moves on from it. */
public interface Step {

    /** Null lets the stepper move on; an error keeps it on this step. */
    @Nullable
    VerificationError verifyStep();

    void onSelected();

    void onError(@NonNull VerificationError error);
}
