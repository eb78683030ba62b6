/*
 * Binds the group_card layout: a FrameLayout root with a donut chart and two TextViews. inflate
 * builds the tree, and bind checks the three children in order, failing with a
 * NullPointerException that names the first absent ID. GroupIconBinding reads the same name and
 * totalCount IDs into fields of the same names, so the two layouts share their text fields and
 * differ in the graphic, a chart here and an image there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.DounatChartView;

public final class GroupCardBinding {
  private final FrameLayout rootView;

  public final DounatChartView dounatChart;

  public final TextView groupName;

  public final TextView groupTotalCount;

  private GroupCardBinding(FrameLayout rootView, DounatChartView dounatChart, TextView groupName,
      TextView groupTotalCount) {
    this.rootView = rootView;
    this.dounatChart = dounatChart;
    this.groupName = groupName;
    this.groupTotalCount = groupTotalCount;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static GroupCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupCardBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.dounatChart;
      DounatChartView dounatChart = ViewBindings.findChildViewById(rootView, id);
      if (dounatChart == null) {
        break missingId;
      }

      // The field groupName is filled from the ID name, and groupTotalCount below from totalCount,
      // so renaming an ID in the layout must be matched in these lookups, not in the field names.
      id = R.id.name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView groupTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalCount == null) {
        break missingId;
      }

      return new GroupCardBinding((FrameLayout) rootView, dounatChart, groupName, groupTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
