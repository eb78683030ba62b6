/*
 * Finds the law screen's toolbar, item list, drawer layout and drawer list by id in the given view
 * and assigns them to the LawActivity's fields, and unbind later nulls them. A lookup throws if
 * its id is missing or the view there has another type.
 */
package cz.calbetix.test.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lawItems = Utils.findRequiredViewAsType(source, R.id.lawItems, "field 'lawItems'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'navigationDrawer'", ListView.class);
  }

  @Override
  public void unbind() {
    LawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind throws.
    this.target = null;

    target.toolbar = null;
    target.lawItems = null;
    target.drawerLayout = null;
    target.navigationDrawer = null;
  }
}
