/*
 * Holds the four children of a labeled-value row under a RelativeLayout root: an ImageView, a
 * label TextView, a plain View with id line, and a value TextView. It either inflates the
 * labeled_value layout and binds it, or binds a view the caller already has. getRoot returns the
 * same RelativeLayout that bind cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class LabeledValueBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final View line;

  @NonNull
  public final TextView value;

  private LabeledValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView label, @NonNull View line, @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.line = line;
    this.value = value;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledValueBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.labeled_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so any widget carrying this id is accepted and only its presence is
      // checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Example: with all four children found, the root is cast and returned. If the root is a
      // LinearLayout instead, a ClassCastException arises here rather than the missing-view
      // message.
      return new LabeledValueBinding((RelativeLayout) rootView, image, label, line, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
