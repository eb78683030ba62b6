/*
 * Binds the test_menu_activity layout, whose root is a DrawerLayout containing an ad include, an
 * app bar, tabs, a toolbar include, a ViewPager and a ListView under the navigation_drawer ID.
 * bind looks up six children, wraps the two includes in their binding classes, and builds the
 * instance only when all are present; the first missing ID is reported in a NullPointerException.
 * tabs and viewPager are stored side by side but not connected here, so any linking between them
 * falls to the code that holds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import cz.calbetix.autotest.R;

/**
 * The root is itself the DrawerLayout, so drawerLayout and getRoot return the same object.
 */
public final class TestMenuActivityBinding {
  private final DrawerLayout rootView;

  public final AdBinding adView;

  public final AppBarLayout appBarLayout;

  public final DrawerLayout drawerLayout;

  public final ListView navigationDrawer;

  public final TabLayout tabs;

  public final ToolbarBinding toolbarLayout;

  public final ViewPager viewPager;

  private TestMenuActivityBinding(DrawerLayout rootView, AdBinding adView,
      AppBarLayout appBarLayout, DrawerLayout drawerLayout, ListView navigationDrawer,
      TabLayout tabs, ToolbarBinding toolbarLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
    this.tabs = tabs;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static TestMenuActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params during inflation; the root is added to it afterwards, and
   * only when attachToParent is true, which needs a non-null parent.
   */
  public static TestMenuActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestMenuActivityBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is taken by cast instead of a lookup and has no
      // missing-ID case. A root that is not a DrawerLayout throws ClassCastException at this
      // point, after adView and appBarLayout were found and before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The ID searched is navigation_drawer, while the field is navigationDrawer; the layout must
      // carry the underscored ID.
      id = R.id.navigation_drawer;
      ListView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The ViewPager is checked last, so a layout missing only the pager still runs both nested
      // include bindings before failing.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TestMenuActivityBinding((DrawerLayout) rootView, binding_adView, appBarLayout,
          drawerLayout, navigationDrawer, tabs, binding_toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
