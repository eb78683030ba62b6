/*
 * Binds one list row: a RelativeLayout root with two required TextViews, lawItemNumber and
 * lawItemText. There is no inflate method, so the row view must already exist, and the root stays
 * private with no getter.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class LawItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lawItemNumber;

  @NonNull
  public final TextView lawItemText;

  private LawItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lawItemNumber,
      @NonNull TextView lawItemText) {
    this.rootView = rootView;
    this.lawItemNumber = lawItemNumber;
    this.lawItemText = lawItemText;
  }

  @NonNull
  public static LawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lawItemNumber;
      TextView lawItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (lawItemNumber == null) {
        break missingId;
      }

      id = R.id.lawItemText;
      TextView lawItemText = ViewBindings.findChildViewById(rootView, id);
      if (lawItemText == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The row root is cast to RelativeLayout, so passing a
      // row of another type throws ClassCastException instead.
      return new LawItemBinding((RelativeLayout) rootView, lawItemNumber, lawItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
