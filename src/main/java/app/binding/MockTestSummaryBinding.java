/*
 * Binds a LinearLayout holding three LabeledValueViews with ids pointsNeeded, questionCount and
 * time. It is used on its own and also nested inside MockTestCardBinding. It has only bind, so the
 * caller supplies the inflated view, and getRoot returns that same view cast to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.LabeledValueView;

public final class MockTestSummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledValueView pointsNeeded;

  @NonNull
  public final LabeledValueView questionCount;

  @NonNull
  public final LabeledValueView time;

  private MockTestSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledValueView pointsNeeded, @NonNull LabeledValueView questionCount,
      @NonNull LabeledValueView time) {
    this.rootView = rootView;
    this.pointsNeeded = pointsNeeded;
    this.questionCount = questionCount;
    this.time = time;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockTestSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pointsNeeded;
      LabeledValueView pointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (pointsNeeded == null) {
        break missingId;
      }

      id = R.id.questionCount;
      LabeledValueView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      // This is the last lookup: if only time is missing, the first two views were found, yet
      // nothing is returned and the message names time.
      id = R.id.time;
      LabeledValueView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a wrong root type surfaces only when all three
      // children exist.
      return new MockTestSummaryBinding((LinearLayout) rootView, pointsNeeded, questionCount, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
