/*
 * Binds the test_question layout: a RelativeLayout root with a question text, a magnifiable image,
 * a video view with a start hint, a scroll view, four answer option includes and an explanation
 * include. bind resolves ten children, turning each include into a nested binding
 * (ExplanationBinding for the explanation, OptionBinding for each of optionA to optionD). It
 * constructs the instance only when every lookup succeeds, and the first absent ID in lookup order
 * ends the method with a NullPointerException that names it. Only the three-argument inflate
 * exists, so callers pass a parent or null explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.ImageMagnifier;
import cz.calbetix.test.view.suspendable.SuspendableScrollView;

public final class TestQuestionBinding {
  private final RelativeLayout rootView;

  public final ExplanationBinding explanation;

  public final OptionBinding optionA;

  public final OptionBinding optionB;

  public final OptionBinding optionC;

  public final OptionBinding optionD;

  public final ImageMagnifier questionImage;

  public final TextView questionText;

  public final SuspendableScrollView scrollView;

  public final TextView videoStartHint;

  public final VideoView videoView;

  private TestQuestionBinding(RelativeLayout rootView, ExplanationBinding explanation,
      OptionBinding optionA, OptionBinding optionB, OptionBinding optionC, OptionBinding optionD,
      ImageMagnifier questionImage, TextView questionText, SuspendableScrollView scrollView,
      TextView videoStartHint, VideoView videoView) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.questionImage = questionImage;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.videoStartHint = videoStartHint;
    this.videoView = videoView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TestQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestQuestionBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.explanation;
      // The explanation include is resolved first, so it is reported even when options are also
      // absent: a layout lacking both explanation and optionB names explanation.
      View explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }
      ExplanationBinding binding_explanation = ExplanationBinding.bind(explanation);

      id = R.id.optionA;
      // All four options are wrapped by the same OptionBinding class and told apart only by the
      // include ID searched for each, optionA through optionD.
      View optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }
      OptionBinding binding_optionA = OptionBinding.bind(optionA);

      id = R.id.optionB;
      View optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }
      OptionBinding binding_optionB = OptionBinding.bind(optionB);

      id = R.id.optionC;
      View optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }
      OptionBinding binding_optionC = OptionBinding.bind(optionC);

      id = R.id.optionD;
      View optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }
      OptionBinding binding_optionD = OptionBinding.bind(optionD);

      id = R.id.questionImage;
      ImageMagnifier questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView is typed as SuspendableScrollView; a plain ScrollView carrying this ID would be
      // returned by the generic lookup yet fail this assignment with ClassCastException.
      SuspendableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.videoStartHint;
      TextView videoStartHint = ViewBindings.findChildViewById(rootView, id);
      if (videoStartHint == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoStartHint and videoView are required like every other field, so a layout without them
      // cannot be bound by this class.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TestQuestionBinding((RelativeLayout) rootView, binding_explanation,
          binding_optionA, binding_optionB, binding_optionC, binding_optionD, questionImage,
          questionText, scrollView, videoStartHint, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
