/*
 * Binds the test menu screen's drawer layout, drawer list, toolbar, view pager and tab layout into
 * a TestMenuActivity, then nulls them on unbind, which may run only once.
 */
package cz.calbetix.test.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import cz.calbetix.autotest.R;

public class TestMenuActivity_ViewBinding implements Unbinder {
  private TestMenuActivity target;

  public TestMenuActivity_ViewBinding(TestMenuActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and any fields set before that stay set.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'navigationDrawer'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field and id names differ here: mViewPager comes from R.id.viewPager and tabLayout from
    // R.id.tabs, while the drawer uses R.id.drawer_layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TestMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationDrawer = null;
    target.toolbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
