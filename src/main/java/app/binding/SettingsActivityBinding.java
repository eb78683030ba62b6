/*
 * Binds the settings_activity layout, whose RelativeLayout root contains an ad include and a
 * toolbar include as its only required views. bind finds each include as a plain View and hands it
 * to AdBinding or ToolbarBinding, so callers reach the ad and toolbar children through adView and
 * toolbarLayout. The first missing include stops bind with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class SettingsActivityBinding {
  private final RelativeLayout rootView;

  public final AdBinding adView;

  public final ToolbarBinding toolbarLayout;

  private SettingsActivityBinding(RelativeLayout rootView, AdBinding adView,
      ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.toolbarLayout = toolbarLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root detached and without parent-derived layout params, so
   * the caller attaches it, for instance through an activity's setContentView.
   */
  public static SettingsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsActivityBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The ad binding is created before the toolbar is looked up, so whatever AdBinding.bind
      // raises is reported ahead of a missing toolbarLayout.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new SettingsActivityBinding((RelativeLayout) rootView, binding_adView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
