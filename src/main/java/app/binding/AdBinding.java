/*
 * Wraps the root of layout ad_view, a FrameLayout, in a binding object. inflate builds the view
 * and passes it to bind, which checks it and casts it; getRoot returns that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.calbetix.autotest.R;

/**
 * Holds the included ad slot (layout/ad_view): an empty frame, as this build shows no ads.
 */
public final class AdBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the view is
    // then added by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new AdBinding((FrameLayout) rootView);
  }
}
