/*
 * Binds a question layout rooted in a RelativeLayout. bind resolves an image, a label, five option
 * TextViews A to E, the question text and its LinearLayout container, and stores them as final
 * fields for callers to fill. Each lookup must succeed before the next one runs. Any missing view
 * aborts the whole bind with a NullPointerException naming that view, so a partly filled binding
 * is never returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class QuestionBinding {
  private final RelativeLayout rootView;

  public final ImageView image;

  public final TextView label;

  public final TextView optionA;

  public final TextView optionB;

  public final TextView optionC;

  public final TextView optionD;

  public final TextView optionE;

  public final TextView question;

  public final LinearLayout questionTextContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * sets is non-null.
   */
  private QuestionBinding(RelativeLayout rootView, ImageView image,
      TextView label, TextView optionA, TextView optionB,
      TextView optionC, TextView optionD, TextView optionE,
      TextView question, LinearLayout questionTextContainer) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.optionE = optionE;
    this.question = question;
    this.questionTextContainer = questionTextContainer;
  }

  public static QuestionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if optionC is absent, then image, label, optionA and optionB resolve, id becomes
    // R.id.optionC and the break fires. The message then reads "Missing required view with ID: "
    // followed by the resource's full name ending in id/optionC.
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

      id = R.id.optionA;
      TextView optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.optionB;
      TextView optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionC;
      TextView optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionD;
      TextView optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.optionE;
      TextView optionE = ViewBindings.findChildViewById(rootView, id);
      if (optionE == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionTextContainer;
      LinearLayout questionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTextContainer == null) {
        break missingId;
      }

      return new QuestionBinding((RelativeLayout) rootView, image, label, optionA, optionB, optionC,
          optionD, optionE, question, questionTextContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
