/*
 * Binds a group card's name and total count text views and its DounatChartView from the given view
 * into a GroupCard, and clears them on unbind.
 */
package cz.calbetix.test.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.DounatChartView;

public class GroupCard_ViewBinding implements Unbinder {
  private GroupCard target;

  public GroupCard_ViewBinding(GroupCard target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    // The chart must be a DounatChartView at this id, otherwise the lookup throws; a second unbind
    // throws as well.
    target.dounatChart = Utils.findRequiredViewAsType(source, R.id.dounatChart, "field 'dounatChart'", DounatChartView.class);
  }

  @Override
  public void unbind() {
    GroupCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.totalCount = null;
    target.dounatChart = null;
  }
}
