package app.helper;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-op step: it ignores errors, always passes verification and does nothing when selected.
 */
public final class EmptyStep implements Step {

    @Override
    public void onError(@NotNull VerificationError error) {
        // The error is only null-checked and then discarded.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    @Nullable
    public VerificationError verifyStep() {
        // Null means verification passed, so the stepper can always move past this step.
        return null;
    }

    @Override
    public void onSelected() {
    }

}
