/*
 * Binds a CardView root holding a subtitle, a nested summary block, a start button and a summary
 * text. The summary block is itself bound through MockTestSummaryBinding, so its three
 * LabeledValueView children must also be present. A missing one there raises the same kind of
 * exception from that class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class MockTestCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MockTestSummaryBinding summary;

  @NonNull
  public final Button startTest;

  @NonNull
  public final TextView summaryText;

  private MockTestCardBinding(@NonNull CardView rootView, @NonNull TextView subtitle,
      @NonNull MockTestSummaryBinding summary, @NonNull Button startTest,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.summary = summary;
    this.startTest = startTest;
    this.summaryText = summaryText;
  }

  @NonNull
  public static MockTestCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Several fields are named differently from their ids: subtitle comes from mockTestSubtitle,
      // summary from mockTestSummary and summaryText from text2. An error message names the id,
      // not the field.
      id = R.id.mockTestSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mockTestSummary;
      View mockTestSummary = ViewBindings.findChildViewById(rootView, id);
      if (mockTestSummary == null) {
        break missingId;
      }
      // If this nested bind throws, startTest and text2 are never looked up.
      MockTestSummaryBinding binding_mockTestSummary = MockTestSummaryBinding.bind(mockTestSummary);

      id = R.id.startTest;
      Button startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new MockTestCardBinding((CardView) rootView, subtitle, binding_mockTestSummary,
          startTest, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
