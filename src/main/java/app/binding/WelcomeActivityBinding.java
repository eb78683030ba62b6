/*
 * Inflates or binds the welcome screen, whose root is a CoordinatorLayout holding an AppBarLayout,
 * a ChooseTestTypeCard and an included toolbar layout. bind checks appBarLayout and
 * chooseTestTypeCard, takes the root itself as coordinatorLayout, then finds the toolbar root and
 * wraps it in a ToolbarBinding. inflate creates welcome_activity and ends in bind, so both paths
 * share one set of checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.ChooseTestTypeCard;

public final class WelcomeActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChooseTestTypeCard chooseTestTypeCard;

  /**
   * Holds the same object as rootView under this public name, and getRoot returns it too.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private WelcomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChooseTestTypeCard chooseTestTypeCard,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chooseTestTypeCard = chooseTestTypeCard;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chooseTestTypeCard;
      ChooseTestTypeCard chooseTestTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestTypeCard == null) {
        break missingId;
      }

      // The root serves as this field with no lookup, so id still holds R.id.chooseTestTypeCard.
      // The cast can only throw ClassCastException and never reaches the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarLayout;
      // The toolbar is found by id from the CoordinatorLayout root, not from within appBarLayout,
      // so it need not be nested there, only present somewhere below the root.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new WelcomeActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          chooseTestTypeCard, coordinatorLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
