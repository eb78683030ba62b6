/*
 * Inflates or binds a navigator item layout whose LinearLayout root must contain five children: a
 * LinearLayout and a TextView for the category, a FrameLayout, and an ImageView and a TextView for
 * the item. bind searches below the root for each id in field order, so the nesting among these
 * views does not matter, only that each id appears. inflate passes through bind, so a layout edit
 * that drops one of these ids fails at inflate time with the id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class NavigatorItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * categoryContainer and the root are both LinearLayouts but different objects: the root is the
   * view passed in, while the container is a child found by id.
   */
  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final FrameLayout groupContainer;

  @NonNull
  public final ImageView navigatorItemIcon;

  @NonNull
  public final TextView navigatorItemTitle;

  private NavigatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull TextView categoryTitle,
      @NonNull FrameLayout groupContainer, @NonNull ImageView navigatorItemIcon,
      @NonNull TextView navigatorItemTitle) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryTitle = categoryTitle;
    this.groupContainer = groupContainer;
    this.navigatorItemIcon = navigatorItemIcon;
    this.navigatorItemTitle = navigatorItemTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigator_item, parent, false);
    // parent.addView is reached only when attachToParent is true, which is where a null parent
    // would fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categoryContainer;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      // Example of the stop order: if groupContainer is missing, categoryContainer and
      // categoryTitle were already found, the message names groupContainer, and the icon and title
      // are not searched for.
      FrameLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.navigatorItemIcon;
      ImageView navigatorItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigatorItemIcon == null) {
        break missingId;
      }

      id = R.id.navigatorItemTitle;
      TextView navigatorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigatorItemTitle == null) {
        break missingId;
      }

      return new NavigatorItemBinding((LinearLayout) rootView, categoryContainer, categoryTitle,
          groupContainer, navigatorItemIcon, navigatorItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
