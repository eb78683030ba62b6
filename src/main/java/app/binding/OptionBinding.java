/*
 * Holds typed references to an option row rooted in a CardView. bind looks up the letter and text
 * TextViews under a given root and wraps them with it, and getRoot hands the card back to callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class OptionBinding {
  private final CardView rootView;

  public final TextView optionLetterTextView;

  public final TextView optionTextView;

  private OptionBinding(CardView rootView, TextView optionLetterTextView,
      TextView optionTextView) {
    this.rootView = rootView;
    this.optionLetterTextView = optionLetterTextView;
    this.optionTextView = optionTextView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static OptionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order. The first null jumps out of this block with id still set to that
    // view's id, which skips construction entirely.
    missingId: {
      id = R.id.optionLetterTextView;
      TextView optionLetterTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionLetterTextView == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a CardView fails
      // here with ClassCastException.
      return new OptionBinding((CardView) rootView, optionLetterTextView, optionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
