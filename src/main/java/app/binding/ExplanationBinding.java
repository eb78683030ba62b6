/*
 * Binds the explanation card: bind requires a headline TextView and a body TextView under a
 * CardView root and returns them together with that root. There is no inflate method, so an
 * instance is made only by calling bind on an existing view, as TestQuestionBinding does for its
 * explanation include.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class ExplanationBinding {
  private final CardView rootView;

  public final TextView explanationHeadline;

  public final TextView explanationText;

  private ExplanationBinding(CardView rootView, TextView explanationHeadline,
      TextView explanationText) {
    this.rootView = rootView;
    this.explanationHeadline = explanationHeadline;
    this.explanationText = explanationText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ExplanationBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.explanationHeadline;
      TextView explanationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (explanationHeadline == null) {
        break missingId;
      }

      id = R.id.explanationText;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException even when both text
      // views were found.
      return new ExplanationBinding((CardView) rootView, explanationHeadline, explanationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
