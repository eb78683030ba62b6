/*
 * Shows a dark-mode offer that stays hidden once answered. Either button stores an "answered" flag
 * in the "use-dark-mode" preferences file. Yes also turns on dark mode and recreates the host
 * activity; no only hides the banner. clearAnswer removes the flag, so the banner shows again.
 */
package cz.calbetix.test.banner

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.UseDarkModeBannerBinding
import app.helper.AnalyticsLogger
import app.helper.ThemeHelper
import cz.calbetix.test.app.App

class UseDarkModeBanner(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: UseDarkModeBannerBinding

    init {
        setupViews()
    }

    private fun setupViews() {
        binding = UseDarkModeBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // The check runs once, at construction.
        if (wasAnswered()) {
            visibility = View.GONE
        }

        binding.yes.setOnClickListener(this::onYesClick)
        binding.no.setOnClickListener(this::onNoClick)
    }

    private fun getActivity(): Activity {
        // The view must sit in an Activity context, or this cast throws.
        return context as Activity
    }

    private fun onYesClick(view: View) {
        saveAnswer(true)
    }

    private fun onNoClick(view: View) {
        saveAnswer(false)
    }

    private fun saveAnswer(answer: Boolean) {
        // The flag is set for both answers; the answer value itself only reaches analytics and the
        // theme choice.
        openPrefs().edit().putBoolean("answered", true).apply()
        AnalyticsLogger.logDarkModeSelected(answer)
        if (answer) {
            ThemeHelper.instance.enableDarkMode(getActivity())
            // Recreation applies the new theme, and the saved flag keeps the banner hidden
            // afterwards.
            getActivity().recreate()
        } else {
            visibility = View.GONE
        }
    }

    private fun wasAnswered(): Boolean {
        return when {
            // Preferences are not read in the layout editor, so the banner is visible there.
            isInEditMode -> false
            else -> openPrefs().getBoolean("answered", false)
        }
    }

    companion object {

        // Shows the banner again (DevTools resets the test type with it).
        @JvmStatic
        fun clearAnswer() {
            openPrefs().edit().remove("answered").apply()
        }

        private fun openPrefs(): SharedPreferences {
            return App.getInstance().getSharedPreferences("use-dark-mode", Context.MODE_PRIVATE)
        }
    }
}
