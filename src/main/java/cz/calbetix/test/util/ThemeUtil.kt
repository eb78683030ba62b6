/*
 * Chooses the app's light or dark theme from a stored boolean preference, and resolves colour
 * attributes against a context's theme.
 */
package cz.calbetix.test.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import cz.calbetix.test.R

object ThemeUtil {

    /**
     * Activity.setTheme only affects views inflated after it, so this call belongs before the
     * activity sets its content view.
     */
    fun setTheme(activity: Activity) {
        activity.setTheme(getThemeId(activity))
    }

    private fun getThemeId(activity: Activity) = if (isDarkMode(activity)) R.style.DarkAppTheme else R.style.AppTheme

    /**
     * Reads the default SharedPreferences under the darkMode_key string, and a missing entry
     * counts as light mode.
     */
    fun isDarkMode(activity: Activity) = PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(activity.getString(R.string.darkMode_key), false)

    @ColorInt
    fun getColor(ctx: Context, @AttrRes attrId: Int): Int {
        val typedValue = TypedValue()
        ctx.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.data
    }

    private fun isNight(activity: Activity) =
            activity.resources.configuration
                    .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Stores true under the same key isDarkMode reads. apply() updates the in-memory preferences
     * at once and writes to disk in the background, and the dark theme takes effect the next time
     * setTheme runs.
     */
    fun enableDarkMode(activity: Activity) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean(activity.getString(R.string.darkMode_key), true)
                .apply()
    }
}
