/*
 * Assigns ResourcesTabFragment's list view from the inflated layout by id, failing if it is
 * absent, and clears the field on unbind; a second unbind throws.
 */
package cz.calbetix.test.fragment.tab;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class ResourcesTabFragment_ViewBinding implements Unbinder {
  private ResourcesTabFragment target;

  public ResourcesTabFragment_ViewBinding(ResourcesTabFragment target, View source) {
    this.target = target;

    // The id must resolve to a ListView.
    target.resourceList = Utils.findRequiredViewAsType(source, R.id.resourceList, "field 'resourceList'", ListView.class);
  }

  @Override
  public void unbind() {
    ResourcesTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceList = null;
  }
}
