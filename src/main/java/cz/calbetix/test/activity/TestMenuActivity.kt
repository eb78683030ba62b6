/*
 * Builds the main screen: a navigation drawer listing test types, a toolbar, and a tab pager with
 * questions, exam and, when resources exist, a resources tab. onCreate picks the theme before
 * calling super, then builds the drawer's header, list and footer, the pager and the toolbar.
 * Tapping a tagged drawer row saves that test type in App, sends a broadcast, and refreshes the
 * toolbar and drawer. updateTitle reads that saved type back. onResume refreshes every page and
 * recreates the activity when the dark-mode setting no longer matches the one this instance was
 * built with.
 */
package cz.calbetix.test.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cz.calbetix.autotest.R
import cz.calbetix.test.app.App
import app.binding.NavigatorItemBinding
import app.binding.TestMenuActivityBinding
import app.binding.ToolbarBinding
import cz.calbetix.test.NavigatorItemProvider
import cz.calbetix.test.ResourceProvider
import app.ui.NavigatorAdapter
import app.helper.AnalyticsLogger
import app.helper.AppInitializer
import app.helper.BroadcastHelper
import app.helper.ThemeHelper
import app.helper.ToolbarSetup
import cz.calbetix.test.util.Broadcast
import cz.calbetix.test.fragment.tab.ExamTabFragment
import cz.calbetix.test.fragment.tab.QuestionsTabFragment
import cz.calbetix.test.fragment.tab.ResourcesTabFragment

class TestMenuActivity : TestMenuLibActivity() {

    /**
     * The dark-mode state this instance was created with; onResume compares the current setting
     * against it.
     */
    private var darkModeEnabled = false
    private lateinit var binding: TestMenuActivityBinding
    private lateinit var pagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before applyTheme and before super.onCreate, so the stored value matches the theme
        // the views are inflated with.
        darkModeEnabled = ThemeHelper.instance.isDarkMode(this)
        ThemeHelper.instance.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = TestMenuActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Header and footer are added as non-selectable, so they take no part in the list's item
        // clicks; their own click listeners handle taps.
        binding.navigationDrawer.addHeaderView(createHeader(), null, false)
        binding.navigationDrawer.adapter = NavigatorAdapter(this, NavigatorItemProvider.NAVIGATOR_ITEMS)
        binding.navigationDrawer.addFooterView(createFooter(), null, false)

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // The tab labels come from TabPagerAdapter.getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick)

        updateTitle(binding.toolbarLayout)
        ToolbarSetup.applyToolbarTheme(binding.toolbarLayout,this,binding.tabs)
        ToolbarSetup.setupSearch(binding.toolbarLayout, this)


        // The header shifts positions by one, but the handler goes by the row's tag, not by
        // position. Rows without a tag are ignored, and a tag that is not a String throws on the
        // cast.
        binding.navigationDrawer.setOnItemClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
            if (view.tag != null) {
                App.getInstance().saveTestType(view.tag as String)
                binding.drawerLayout.closeDrawer(binding.navigationDrawer)
                // Sent after saving, so receivers read the new type from App.
                BroadcastHelper.instance.sendBroadcast(this, Broadcast.TEST_TYPE_CHANGED)
                AnalyticsLogger.logNavigatorOpened()
                ToolbarSetup.applyToolbarTheme(binding.toolbarLayout,this,binding.tabs)
                updateTitle(binding.toolbarLayout)
                // A fresh adapter makes the drawer rows redraw after the saved type changes.
                binding.navigationDrawer.adapter = NavigatorAdapter(this, NavigatorItemProvider.NAVIGATOR_ITEMS)
            }
        }
        // Runs last, once the content view and listeners are in place.
        AppInitializer.instance.setupActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // With getItemPosition returning POSITION_NONE, this rebuilds every page, so tabs follow a
        // changed test type or resource list.
        binding.viewPager.adapter!!.notifyDataSetChanged()

        // This local shadows the field, and the field keeps the value from creation. recreate()
        // runs onCreate again, which stores the new value.
        val darkModeEnabled = ThemeHelper.instance.isDarkMode(this)
        if (darkModeEnabled != this.darkModeEnabled) {
            recreate()
        }
    }

    private fun createHeader(): ImageView {
        val header = ImageView(this)
        header.setImageResource(R.drawable.navigation_ilustration)
        header.scaleType = ImageView.ScaleType.CENTER_CROP

        val width = resources.getDimensionPixelSize(R.dimen.navigation_drawer_width)
        // Integer 16:9 height, e.g. a width of 320 px gives 320 * 9 / 16 = 180 px.
        val height = width * 9 / 16
        header.minimumWidth = width
        header.maxWidth = width
        header.minimumHeight = height
        header.maxHeight = height
        // Because minimum and maximum are equal, the header is held at width by height whatever
        // the image's own size.
        header.adjustViewBounds = true

        return header
    }

    private fun createFooter(): View {
        val footer = LinearLayout(this)
        // AbsListView.LayoutParams, because the footer becomes a child of the drawer list.
        footer.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        footer.orientation = LinearLayout.VERTICAL
        footer.addView(createSettingsItem())
        footer.addView(createPrivacyItem())
        return footer
    }

    private fun createSettingsItem(): View {
        val binding = NavigatorItemBinding.inflate(layoutInflater)
        binding.navigatorItemTitle.setText(R.string.settings)
        binding.navigatorItemIcon.setImageResource(R.drawable.settings_48)
        binding.navigatorItemIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey_500))
        // Footer rows show only an icon and a title, with the category part hidden.
        binding.categoryContainer.visibility = View.GONE
        binding.root.setOnClickListener(this::onSettingsClick)
        return binding.root
    }

    private fun createPrivacyItem(): View {
        val binding = NavigatorItemBinding.inflate(layoutInflater)
        binding.navigatorItemTitle.setText(R.string.privacy_policy)
        binding.navigatorItemIcon.setImageResource(R.drawable.lock_48)
        binding.navigatorItemIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey_500))
        binding.categoryContainer.visibility = View.GONE
        binding.root.setOnClickListener(this::onPrivacyClick)
        return binding.root
    }

    private fun onNavigationClick(anchorView: View) {
        binding.drawerLayout.openDrawer(binding.navigationDrawer)
    }

    private fun onSettingsClick(anchorView: View) {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun onPrivacyClick(anchorView: View) {
        val open = Intent(Intent.ACTION_VIEW, Uri.parse("http://sampledev.example/privacy/"))
        startActivity(open)
    }

    private fun updateTitle(toolbarLayout: ToolbarBinding) {
        // Takes the first drawer item whose non-null testType equals the saved type, sets its
        // title, clears the subtitle and returns. When nothing matches, including when no type is
        // saved, the app name and slogan are shown instead.
        NavigatorItemProvider.NAVIGATOR_ITEMS.find { it.testType != null && it.testType == App.getInstance().savedTestType }?.let {
            toolbarLayout.toolbar.title = it.title
            toolbarLayout.toolbar.subtitle = null
            return
        }

        toolbarLayout.toolbar.title = getString(R.string.app_name)
        toolbarLayout.toolbar.setSubtitle(R.string.app_slogan)
    }

    /**
     * Builds a new tab fragment through getItem whenever the pager needs one.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            // The resources tab is offered only while ResourceProvider has resources, so the page count is
            // 2 or 3.
            return if (ResourceProvider().relevantResources.isEmpty()) {
                2
            } else {
                3
            }
        }

        /**
         * Every position from 2 onward is labelled as the resources tab.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.tab_questions)
                1 -> getString(R.string.tab_exam)
                else -> getString(R.string.tab_resources)
            }
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> QuestionsTabFragment.newInstance()
                1 -> ExamTabFragment.newInstance()
                else -> ResourcesTabFragment.newInstance()
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
