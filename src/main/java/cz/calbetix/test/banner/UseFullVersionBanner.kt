package cz.calbetix.test.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.UseFullVersionBannerBinding
import cz.calbetix.test.app.App

class UseFullVersionBanner(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: UseFullVersionBannerBinding

    init {
        setupViews()
    }

    private fun setupViews() {
        binding = UseFullVersionBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // The banner is hidden only where shouldShow is false, that is in the layout editor.
        if (!shouldShow()) {
            visibility = View.GONE
        }

        binding.runFullVersion.setOnClickListener(this::onUpgradeClick)
    }

    private fun getActivity(): Activity {
        return context as Activity
    }

    // True outside the layout editor, where the banner shows.
    private fun shouldShow(): Boolean {
        return when {
            isInEditMode -> false
            else -> true
        }
    }

    private fun onUpgradeClick(view: View) {
        // The intent is null when that package is not installed; then the tap does nothing.
        val intent = buildLaunchIntent() ?: return
        getActivity().startActivity(intent)
        getActivity().finish()
    }

    companion object {

        private fun buildLaunchIntent(): Intent? {
            val packageManager = App.getInstance().packageManager
            return packageManager.getLaunchIntentForPackage("cz.sampledev.autotest")
        }
    }
}
