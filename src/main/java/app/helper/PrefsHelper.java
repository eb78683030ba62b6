/*
 * Reads and writes integers in one private preferences file, reached through the application
 * instance and a shared helper. A key that was never written reads as 0.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import cz.calbetix.test.app.App;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class PrefsHelper {

    public static final PrefsHelper instance = new PrefsHelper();

    private final SharedPreferences getPrefs() {
        // Every call looks up the same named preferences file.
        SharedPreferences prefs = App.Companion.getInstance().getSharedPreferences("CONTINUE_FROM_PREFERENCES", Context.MODE_PRIVATE);

        Intrinsics.checkNotNullExpressionValue(prefs, "App.get().getSharedPrefe\u2026INUE_FROM_PREFERENCES, 0)");
        return prefs;
    }

    public final int getInt(@Nullable String key) {
        return this.getPrefs().getInt(key, 0);
    }

    public final void putInt(@Nullable String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt called right afterwards sees the new value.
        this.getPrefs().edit().putInt(key, value).apply();
    }

    private PrefsHelper() {
    }

}
