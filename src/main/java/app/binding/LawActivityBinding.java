/*
 * Binds a screen whose root is a DrawerLayout holding an ad area, a toolbar and two ListViews,
 * lawItems and navigation_drawer. bind nests AdBinding and ToolbarBinding for the included layouts
 * and returns the other views as typed fields. inflate creates the law_activity layout and then
 * goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class LawActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdBinding adView;

  /**
   * Refers to the same object as rootView: it is the root cast, not a looked-up child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lawItems;

  @NonNull
  public final ListView navigationDrawer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private LawActivityBinding(@NonNull DrawerLayout rootView, @NonNull AdBinding adView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView lawItems,
      @NonNull ListView navigationDrawer, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.lawItems = lawItems;
    this.navigationDrawer = navigationDrawer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent may be null only when attachToParent is false, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.law_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdBinding binding_adView = AdBinding.bind(adView);

      // There is no lookup and no id change here, because the root itself serves as the drawer. If
      // the cast fails, the exception is a ClassCastException rather than the missing-view
      // message, and it happens before lawItems is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lawItems;
      ListView lawItems = ViewBindings.findChildViewById(rootView, id);
      if (lawItems == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel case, so a missing drawer list
      // is reported under navigation_drawer.
      id = R.id.navigation_drawer;
      ListView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new LawActivityBinding((DrawerLayout) rootView, binding_adView, drawerLayout, lawItems,
          navigationDrawer, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
