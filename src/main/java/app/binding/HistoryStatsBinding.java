/*
 * Checks a LinearLayout root for four LabeledValueView children and exposes them as final fields
 * once bind has found each one. Lookups run in a fixed order and stop at the first missing view,
 * whose resource name goes into a NullPointerException, so a partly filled binding is never
 * returned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.LabeledValueView;

public final class HistoryStatsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledValueView historyChance;

  @NonNull
  public final LabeledValueView historyCount;

  @NonNull
  public final LabeledValueView historyFailed;

  @NonNull
  public final LabeledValueView historySuccess;

  private HistoryStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledValueView historyChance, @NonNull LabeledValueView historyCount,
      @NonNull LabeledValueView historyFailed, @NonNull LabeledValueView historySuccess) {
    this.rootView = rootView;
    this.historyChance = historyChance;
    this.historyCount = historyCount;
    this.historyFailed = historyFailed;
    this.historySuccess = historySuccess;
  }

  @NonNull
  public static HistoryStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.historyChance;
      LabeledValueView historyChance = ViewBindings.findChildViewById(rootView, id);
      if (historyChance == null) {
        break missingId;
      }

      // Example: if historyChance is found but historyCount is not, id holds R.id.historyCount at
      // the break, the message names historyCount, and historyFailed and historySuccess are never
      // searched for.
      id = R.id.historyCount;
      LabeledValueView historyCount = ViewBindings.findChildViewById(rootView, id);
      if (historyCount == null) {
        break missingId;
      }

      id = R.id.historyFailed;
      LabeledValueView historyFailed = ViewBindings.findChildViewById(rootView, id);
      if (historyFailed == null) {
        break missingId;
      }

      id = R.id.historySuccess;
      LabeledValueView historySuccess = ViewBindings.findChildViewById(rootView, id);
      if (historySuccess == null) {
        break missingId;
      }

      return new HistoryStatsBinding((LinearLayout) rootView, historyChance, historyCount,
          historyFailed, historySuccess);
    }
    // getResourceName yields the full package:type/entry name, so the message carries the id's
    // entry name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
