/*
 * Exposes one shared instance; its app setup and activity setup methods have empty bodies and do
 * nothing when called.
 */
package app.helper;

import android.app.Activity;

import cz.calbetix.test.app.App;

import org.jetbrains.annotations.NotNull;

public final class AppInitializer {

    public static final AppInitializer instance = new AppInitializer();

    private AppInitializer() {
    }

    public final void init(@NotNull App app) {
    }

    public final void setupActivity(@NotNull Activity activity) {
    }

}
