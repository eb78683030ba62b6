/*
 * Holds typed references to the views of the choose_test_type_card layout, so callers reach them
 * without their own lookups. Both inflate overloads lead to bind, which checks that the one
 * required child exists and wraps the root with it. A missing child stops construction with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class ChooseTestTypeCardBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearLayout;

  private ChooseTestTypeCardBinding(LinearLayout rootView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChooseTestTypeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseTestTypeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the view is added explicitly below; passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.choose_test_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseTestTypeCardBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ChooseTestTypeCardBinding((LinearLayout) rootView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
