/*
 * Keeps starred flags per key in a private SharedPreferences file; starring stores true and
 * unstarring removes the key, so an absent key reads as unstarred.
 */
package cz.calbetix.test.star;

import android.content.Context;
import android.content.SharedPreferences;

import cz.calbetix.test.app.App;

public class StarService {
    public static final String STAR_PREFERENCES = "STAR_PREFERENCES";

    private static SharedPreferences getPrefs() {
        return App.getInstance().getSharedPreferences(STAR_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isChecked(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Returns the new state: true right after starring, false after unstarring.
     */
    public static boolean toggleStar(String key) {
        SharedPreferences prefs = getPrefs();
        boolean value = !isChecked(key);

        if (value) {
            prefs.edit().putBoolean(key, true).apply();
        } else {
            prefs.edit().remove(key).apply();
        }
        return value;
    }
}
