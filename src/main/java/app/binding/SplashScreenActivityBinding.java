/*
 * Binds the splash_screen_activity layout: a RelativeLayout root with a single required ImageView,
 * logo. Both inflate overloads end in bind, which either returns the root and logo together or
 * throws a NullPointerException naming the logo ID when no child with that ID exists under the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class SplashScreenActivityBinding {
  private final RelativeLayout rootView;

  public final ImageView logo;

  private SplashScreenActivityBinding(RelativeLayout rootView, ImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SplashScreenActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashScreenActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself; a given parent only shapes the layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.splash_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashScreenActivityBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a RelativeLayout, even when the logo
      // lookup succeeded.
      return new SplashScreenActivityBinding((RelativeLayout) rootView, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
