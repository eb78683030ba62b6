/*
 * Binds the group_icon layout: a RelativeLayout root with an ImageView and two TextViews, which
 * bind finds in the order icon, name, totalCount. The text views use the same IDs and field names
 * as GroupCardBinding; only the graphic differs, an ImageView here in place of the chart. Any
 * absent child ends bind with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class GroupIconBinding {
  private final RelativeLayout rootView;

  public final ImageView icon;

  public final TextView groupName;

  public final TextView groupTotalCount;

  private GroupIconBinding(RelativeLayout rootView, ImageView icon, TextView groupName,
      TextView groupTotalCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.groupName = groupName;
    this.groupTotalCount = groupTotalCount;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GroupIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only adds the inflated root to parent after inflation; parent must be non-null
   * whenever it is true, or addView throws NullPointerException.
   */
  public static GroupIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupIconBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException
      // after all three lookups succeeded.
      return new GroupIconBinding((RelativeLayout) rootView, icon, groupName, groupTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
