/*
 * Binds the exam_tab layout, whose ScrollView root holds two included sub-layouts, a chart and a
 * share button. bind resolves each included layout to a plain View and passes it to that layout's
 * own binding class, so header and historySummary expose nested bindings rather than views. Only
 * the three-argument inflate exists here, so callers must give a parent argument, which may be
 * null when attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.MyChartView;

public final class ExamTabBinding {
  private final ScrollView rootView;

  public final MockTestCardBinding header;

  public final HistoryStatsBinding historySummary;

  public final MyChartView myChartView;

  public final Button shareButton;

  private ExamTabBinding(ScrollView rootView, MockTestCardBinding header,
      HistoryStatsBinding historySummary, MyChartView myChartView, Button shareButton) {
    this.rootView = rootView;
    this.header = header;
    this.historySummary = historySummary;
    this.myChartView = myChartView;
    this.shareButton = shareButton;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ExamTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExamTabBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.header;
      // Included layouts are looked up as plain View because only their root is needed here; the
      // nested bind call below turns each one into a typed binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it raises comes
      // ahead of the checks for the chart and the share button.
      MockTestCardBinding binding_header = MockTestCardBinding.bind(header);

      id = R.id.historySummary;
      View historySummary = ViewBindings.findChildViewById(rootView, id);
      if (historySummary == null) {
        break missingId;
      }
      HistoryStatsBinding binding_historySummary = HistoryStatsBinding.bind(historySummary);

      id = R.id.myChartView;
      MyChartView myChartView = ViewBindings.findChildViewById(rootView, id);
      if (myChartView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ExamTabBinding((ScrollView) rootView, binding_header, binding_historySummary,
          myChartView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
