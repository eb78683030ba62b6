/*
 * Binds the use_dark_mode_banner layout: a RelativeLayout root with two labels and two buttons,
 * exposed as no, yes, tryDarkLabel and tryDarkDescLabel. inflate builds the view tree, and bind
 * checks the four children in the order no, tryDarkDescLabel, tryDarkLabel, yes. The first of
 * these that is absent is the one named in the thrown NullPointerException. Click handling for the
 * buttons is left to the code holding the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class UseDarkModeBannerBinding {
  private final RelativeLayout rootView;

  public final Button no;

  public final TextView tryDarkDescLabel;

  public final TextView tryDarkLabel;

  public final Button yes;

  private UseDarkModeBannerBinding(RelativeLayout rootView, Button no, TextView tryDarkDescLabel,
      TextView tryDarkLabel, Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.tryDarkDescLabel = tryDarkDescLabel;
    this.tryDarkLabel = tryDarkLabel;
    this.yes = yes;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UseDarkModeBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached; when attachToParent is true it is added to parent
   * afterwards, which then must not be null.
   */
  public static UseDarkModeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_dark_mode_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UseDarkModeBannerBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.no;
      // The Button type is enforced only through the generic lookup; a view with ID no that is not
      // a Button throws ClassCastException at this assignment instead of the missing-view error.
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tryDarkDescLabel;
      TextView tryDarkDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tryDarkDescLabel == null) {
        break missingId;
      }

      id = R.id.tryDarkLabel;
      TextView tryDarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tryDarkLabel == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new UseDarkModeBannerBinding((RelativeLayout) rootView, no, tryDarkDescLabel,
          tryDarkLabel, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
