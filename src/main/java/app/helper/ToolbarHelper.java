/*
 * Offers one shared instance whose toolbar setup only checks that the toolbar is non-null; the
 * activity is never read.
 */
package app.helper;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToolbarHelper {

    public static final ToolbarHelper instance = new ToolbarHelper();

    public final void setupToolbar(@NotNull Toolbar toolbar, @Nullable Activity activity) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
    }

    private ToolbarHelper() {
    }

}
