/*
 * Static helpers that decorate a Toolbar. They inflate search, done and star menu actions and set
 * a back arrow. They also color the toolbar, status bar and optional tabs after the navigator
 * entry matching the saved test type. The star toggle inflates its menu only when absent, so it
 * can be called again to rebind to another key.
 */
package cz.calbetix.test.util;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

import cz.calbetix.test.NavigatorItemProvider;
import cz.calbetix.test.R;
import cz.calbetix.test.activity.SearchActivity;
import app.ui.NavigatorItem;
import cz.calbetix.test.app.App;
import cz.calbetix.test.star.StarService;

public class ToolbarUtil {

    public static void addSearchButton(Toolbar toolbar, Activity activity) {
        toolbar.inflateMenu(R.menu.search_action);
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.lib_menu_search);
        // findItem returns null when the menu lacks the id; then no search is wired.
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            // Points the search view at SearchActivity's searchable configuration, so submitted
            // queries are delivered there.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(activity, SearchActivity.class)));
            searchView.setQueryHint(activity.getString(R.string.search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting collapses the view and its menu item; returning false lets
                    // SearchView run its default submit, which sends the search intent.
                    searchView.onActionViewCollapsed();
                    MenuItemCompat.collapseActionView(searchItem);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Returning true marks text changes as handled, so nothing reacts while
                    // typing.
                    return true;
                }
            });
        }
    }

    public static void addBackButton(Toolbar toolbar, Activity activity) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The arrow delegates to the activity's own back handling.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static void setColorByTestType(Toolbar toolbar, Activity activity) {
        setColorByTestType(toolbar, activity, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing translucency and enabling system bar backgrounds are needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // update the status bar to a slightly darker shade of the toolbar
        @ColorInt
        int statusBarColor = ColorUtils.blendARGB(color, Color.BLACK, 0.25F);
        window.setStatusBarColor(statusBarColor);
    }

    public static void setColorByTestType(Toolbar toolbar, Activity activity, TabLayout tab) {
        toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.white_primary));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(activity, R.color.white_secondary));
        ViewCompat.setElevation(toolbar, 4);
        for (NavigatorItem navigatorItem : NavigatorItemProvider.NAVIGATOR_ITEMS) {
            // Entries without a test type or with another one are skipped; the first match colors
            // everything and ends the loop, and with no match only the title colors and elevation
            // change.
            if (navigatorItem.getTestType() == null || !navigatorItem.getTestType().equals(App.getInstance().getSavedTestType())) {
                continue;
            }
            @ColorInt
            int color = ContextCompat.getColor(activity, navigatorItem.getColorResource());
            toolbar.setBackgroundColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Update the status bar to a slightly darker shade of the toolbar
                setStatusBarColor(activity, color);
            }
            if (tab != null) {

                // Background and unselected text come from theme attributes; selected text and the
                // indicator take the toolbar color.
                tab.setBackgroundColor(ThemeUtil.INSTANCE.getColor(activity, R.attr.colorBackgroundMenuTabs));
                //noinspection ConstantConditions
                tab.setTabTextColors(ThemeUtil.INSTANCE.getColor(activity, R.attr.textColorTabs), color);
                tab.setSelectedTabIndicatorColor(color);
            }
            break;
        }
    }

    public static void addDoneButton(Toolbar toolbar, Runnable action) {
        toolbar.inflateMenu(R.menu.done_action);
        MenuItem done = toolbar.getMenu().findItem(R.id.lib_menu_evaluate);
        done.setOnMenuItemClickListener(item -> {
            action.run();
            return true;
        });
    }

    public static void addOrUpdateStarToggle(Toolbar toolbar, String key) {
        // Inflates only when the item is absent, so repeated calls reuse it and just replace its
        // icon and listener.
        if (toolbar.getMenu().findItem(R.id.toggle_star) == null) {
            toolbar.inflateMenu(R.menu.star_toggle_action);
        }
        MenuItem item = toolbar.getMenu().findItem(R.id.toggle_star);
        setStarIcon(item, StarService.isChecked(key));
        item.setOnMenuItemClickListener(menuItem -> {
            // toggleStar returns the new state, which picks the icon.
            setStarIcon(item, StarService.toggleStar(key));
            return true;
        });
    }

    private static void setStarIcon(MenuItem item, boolean isStar) {
        if (isStar) {
            item.setIcon(R.drawable.ic_star_white_24dp);
        } else {
            item.setIcon(R.drawable.ic_star_border_white_24dp);
        }
    }

    public static void addDevTools(Toolbar toolbar) {
        DevTools.addDevTools(toolbar);
    }
}
