/*
 * Binds one result row rooted in a RelativeLayout, resolving date, source and title TextViews plus
 * an image. There is no inflate method, so the caller must pass an already inflated view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class ResultItemBinding {
  private final RelativeLayout rootView;

  public final TextView date;

  public final ImageView image;

  public final TextView source;

  public final TextView title;

  private ResultItemBinding(RelativeLayout rootView, TextView date,
      ImageView image, TextView source, TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.source = source;
    this.title = title;
  }

  public static ResultItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go date, image, source, title. The first null breaks out with id set to that view,
    // so a row lacking both image and title reports only image.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null once this line is reached. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ResultItemBinding((RelativeLayout) rootView, date, image, source, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
