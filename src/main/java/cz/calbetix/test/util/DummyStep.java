/*
 * Stepper step with no behaviour: verification returns null, which the stepper library treats as
 * passing, and the selection and error callbacks do nothing.
 */
package cz.calbetix.test.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public class DummyStep implements Step {
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }
}
