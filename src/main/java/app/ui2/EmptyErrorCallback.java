package app.ui2;

import app.res.ErrorCallback;
import app.res.ErrorInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-op callback: it ignores errors, always reports no error and does nothing on completion.
 */
public final class EmptyErrorCallback implements ErrorCallback {

    @Override
    public void onError(@NotNull ErrorInfo error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    @Nullable
    public ErrorInfo getError() {
        return null;
    }

    @Override
    public void onComplete() {
    }

}
