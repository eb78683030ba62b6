/*
 * Inflates and binds the resources tab, a FrameLayout whose only required child is the
 * resourceList ListView. inflate builds the layout and can add it to a parent before bind wraps
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class ResourcesTabBinding {
  private final FrameLayout rootView;

  public final ListView resourceList;

  private ResourcesTabBinding(FrameLayout rootView, ListView resourceList) {
    this.rootView = rootView;
    this.resourceList = resourceList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ResourcesTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resources_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child no labeled block is needed. A null lookup throws at once, naming
   * R.id.resourceList, and the FrameLayout cast runs only after the lookup succeeds.
   */
  public static ResourcesTabBinding bind(View rootView) {
    ListView resourceList = ViewBindings.findChildViewById(rootView, R.id.resourceList);
    if (resourceList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.resourceList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ResourcesTabBinding((FrameLayout) rootView, resourceList);
  }

}
