/*
 * Wires a toolbar held in a ToolbarBinding with back navigation, menu actions and colours for an
 * Activity. Each setup method inflates a menu resource into the toolbar and attaches a click
 * listener that forwards to a private handler returning true, so the click counts as consumed. The
 * report and star setups inflate only when their item is missing, so calling them again for a new
 * question reuses the item and just replaces its listener. The done and search setups inflate
 * every time they are called. applyToolbarTheme finds the navigator item whose test type equals
 * the app's saved test type and spreads its colour to the toolbar, the status bar and an optional
 * tab layout.
 */
package app.helper

import android.app.Activity
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import cz.calbetix.autotest.R
import cz.calbetix.test.activity.SearchActivity
import cz.calbetix.test.app.App
import cz.calbetix.test.model.Question
import app.binding.ToolbarBinding
import cz.calbetix.test.NavigatorItemProvider
import app.dialog.ConfirmDialog
import cz.calbetix.test.explanation.ReportProblemService
import cz.calbetix.test.star.StarService

object ToolbarSetup {

    @JvmStatic
    fun setupBackNavigation(binding: ToolbarBinding, activity: Activity) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // The click delegates to activity.onBackPressed, so it behaves like the system back key,
        // including any back handling the activity overrides.
        binding.toolbar.setNavigationOnClickListener { view ->
            navigateBack(activity, view)
        }
    }

    private fun navigateBack(activity: Activity, view: View?) {
        activity.onBackPressed()
    }

    @JvmStatic
    fun setupToolbar(toolbarBinding: ToolbarBinding, activity: Activity) {
        ToolbarHelper.instance.setupToolbar(toolbarBinding.toolbar, activity)
    }

    @JvmStatic
    fun setupDoneAction(binding: ToolbarBinding, clickCallback: Runnable) {
        binding.toolbar.inflateMenu(R.menu.done_action)
        binding.toolbar.menu.findItem(R.id.lib_menu_evaluate).setOnMenuItemClickListener { item ->
            onDoneClicked(clickCallback, item)
        }
    }

    private fun onDoneClicked(clickCallback: Runnable, it: MenuItem): Boolean {
        clickCallback.run()
        return true
    }

    @JvmStatic
    fun setupReportAction(activity: Activity, binding: ToolbarBinding, question: Question?) {

        // A missing report item is inflated once. The listener below is set on every call, so it
        // always reports the question from the latest call.
        if (binding.toolbar.menu.findItem(R.id.report_issue) == null) {
            binding.toolbar.inflateMenu(R.menu.report_issue_action)
        }

        binding.toolbar.menu.findItem(R.id.report_issue).setOnMenuItemClickListener { item ->
            onReportClicked(activity, question, item)
        }
    }

    private fun onReportClicked(activity: Activity, question: Question?, it: MenuItem): Boolean {
        // Reporting asks for confirmation first. Only the positive button runs
        // ReportProblemService, and cancel runs the no-op callback.
        ConfirmDialog(
            activity,
            activity.getString(R.string.report_issue_prompt_title),
            activity.getString(R.string.report_issue_prompt_message),
            activity.getString(R.string.report_issue),
            activity.getString(android.R.string.cancel),
            { openReportDialog(activity, question) },
            ConfirmDialog.getNoOpCallback()
        ).show()
        return true
    }

    private fun openReportDialog(
        activity: Activity,
        question: Question?
    ) {
        ReportProblemService.report(activity, question)
    }

    @JvmStatic
    fun setupStarToggle(binding: ToolbarBinding, questionNumber: String?) {

        // This uses the same inflate-if-missing rule as the report item, so repeated calls keep
        // one star item.
        if (binding.toolbar.menu.findItem(R.id.toggle_star) == null) {
            binding.toolbar.inflateMenu(R.menu.star_toggle_action)
        }

        val item = binding.toolbar.menu.findItem(R.id.toggle_star)
        // The icon is set from the stored state before the listener is attached, so it is correct
        // before the first tap.
        updateStarIcon(item, StarService.isChecked(questionNumber))
        item.setOnMenuItemClickListener { item1 -> onStarToggled(item, questionNumber, item1) }
    }

    private fun onStarToggled(item: MenuItem, questionNumber: String?, it: MenuItem): Boolean {
        // The value returned by toggleStar is used as the new starred state. For example, an
        // unstarred question makes toggleStar return true, which shows the filled star.
        updateStarIcon(item, StarService.toggleStar(questionNumber))
        return true
    }

    @JvmStatic
    fun setupSearch(binding: ToolbarBinding, activity: Activity) {

        binding.toolbar.inflateMenu(R.menu.search_action)
        val searchItem = (binding.toolbar.menu.findItem(R.id.lib_menu_search))

        if (searchItem != null) {
            val actionView = searchItem.actionView!!
            val searchView = actionView as SearchView
            val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // The searchable info is taken from SearchActivity's component, so the search
            // framework sends submitted queries to SearchActivity.
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(
                    ComponentName(
                        activity,
                        SearchActivity::class.java
                    )
                )
            )
            searchView.setQueryHint(activity.getString(R.string.search))
            searchView.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                // Text changes are consumed with no action, so nothing is filtered while the user
                // types.
                override fun onQueryTextChange(newText: String) = true
                // Submitting collapses both the view and its menu item. Returning false lets
                // SearchView carry out its default submit, which uses the searchable info above.
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchView.onActionViewCollapsed()
                    searchItem.collapseActionView()
                    return false
                }
            })
        }
    }

    @JvmStatic
    fun applyDefaultTheme(binding: ToolbarBinding, activity: Activity) {
        // Passing a null layout tints only the toolbar and the status bar.
        applyToolbarTheme(binding, activity, null)
    }

    @JvmStatic
    fun applyToolbarTheme(binding: ToolbarBinding, activity: Activity, layout: TabLayout?) {
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.white_primary))
        binding.toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, R.color.white_secondary))
        ViewCompat.setElevation(binding.toolbar, 4f)

        // The loop stops at the first item with a non-null test type equal to the saved one. If no
        // item matches, the toolbar keeps its current background and the status bar is not
        // changed.
        for (navigatorItem in NavigatorItemProvider.NAVIGATOR_ITEMS) {
            val testType = navigatorItem.testType
            if (testType == null) {
                continue
            }
            if (testType != App.getInstance().savedTestType) {
                continue
            }
            val color = ContextCompat.getColor(activity, navigatorItem.colorResource!!)
            binding.toolbar.setBackgroundColor(color)
            applyStatusBarColor(activity, color)
            if (layout != null) {
                layout.setBackgroundColor(
                    ThemeHelper.instance.resolveThemeAttribute(
                        activity,
                        R.attr.colorBackgroundMenuTabs
                    )
                )
                // Unselected tab text uses the theme attribute colour, and the selected tab text
                // uses the navigator colour.
                layout.setTabTextColors(
                    ThemeHelper.instance.resolveThemeAttribute(
                        activity,
                        R.attr.textColorTabs
                    ), color
                )
                layout.setSelectedTabIndicatorColor(color)
            }
            break
        }
    }

    private fun updateStarIcon(item: MenuItem, starred: Boolean) {
        // A starred item shows the filled star, and an unstarred one shows the outline star.
        item.setIcon(if (starred) R.drawable.ic_star_white_24dp else R.drawable.ic_star_border_white_24dp)
    }

    // Drops the translucent status flag, lets the window draw the system bar background
    // and tints the status bar with the given color darkened by 25% black.
    private fun applyStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // blendARGB moves each channel 25% of the way to black. For example, 0xFF4080C0 becomes
        // 0xFF306090, because 64 becomes 48, 128 becomes 96 and 192 becomes 144.
        window.statusBarColor = ColorUtils.blendARGB(color, Color.BLACK, 0.25f)
    }
}
