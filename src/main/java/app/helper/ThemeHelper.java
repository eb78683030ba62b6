/*
 * Keeps the dark-mode flag in default shared preferences under the darkMode_key string and maps it
 * to DarkAppTheme or AppTheme. applyTheme sets the theme on the activity, so it belongs before
 * that activity inflates its views. enableDarkMode only ever writes true, using apply, which saves
 * asynchronously. resolveThemeAttribute reads resolved theme values such as colors, and
 * ShareHelper uses it for drawing.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.preference.PreferenceManager;

import cz.calbetix.autotest.R;

public final class ThemeHelper {
    public static final ThemeHelper instance = new ThemeHelper();

    private ThemeHelper() {
    }

    private int getThemeResource(Activity activity) {
        return isDarkMode(activity) ? R.style.DarkAppTheme : R.style.AppTheme;
    }

    public void enableDarkMode(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean(activity.getString(R.string.darkMode_key), true)
                .apply();
    }

    public int resolveThemeAttribute(Context ctx, int attr) {
        TypedValue outValue = new TypedValue();
        // Passing true follows attribute references down to the final value, so data holds the
        // color itself rather than a resource reference.
        ctx.getTheme().resolveAttribute(attr, outValue, true);
        return outValue.data;
    }

    public boolean isDarkMode(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.darkMode_key), false);
    }

    public void applyTheme(Activity activity) {
        activity.setTheme(getThemeResource(activity));
    }
}
