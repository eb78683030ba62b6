/*
 * Links ExamTabFragment to its inflated layout: the constructor looks up each annotated view by
 * resource id and assigns it to the matching fragment field, and unbind sets every one of those
 * fields back to null. An instance holds the fragment only between these two calls, so it supports
 * a single unbind.
 */
package cz.calbetix.test.fragment.tab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.LabeledValueView;
import cz.calbetix.test.view.MyChartView;

public class ExamTabFragment_ViewBinding implements Unbinder {
  private ExamTabFragment target;

  /**
   * Each lookup is required: the quoted field name appears in the error raised when the id is
   * missing from source or its view has another type, so a layout lacking any of these ids fails
   * here rather than later.
   */
  public ExamTabFragment_ViewBinding(ExamTabFragment target, View source) {
    this.target = target;

    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", LabeledValueView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LabeledValueView.class);
    target.pointsNeeded = Utils.findRequiredViewAsType(source, R.id.pointsNeeded, "field 'pointsNeeded'", LabeledValueView.class);
    target.startTest = Utils.findRequiredViewAsType(source, R.id.startTest, "field 'startTest'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
    target.myChartView = Utils.findRequiredViewAsType(source, R.id.myChartView, "field 'myChartView'", MyChartView.class);
    target.historyCount = Utils.findRequiredViewAsType(source, R.id.historyCount, "field 'historyCount'", LabeledValueView.class);
    target.historySuccess = Utils.findRequiredViewAsType(source, R.id.historySuccess, "field 'historySuccess'", LabeledValueView.class);
    target.historyFailed = Utils.findRequiredViewAsType(source, R.id.historyFailed, "field 'historyFailed'", LabeledValueView.class);
    target.historyChance = Utils.findRequiredViewAsType(source, R.id.historyChance, "field 'historyChance'", LabeledValueView.class);
    target.mockTestSubtitle = Utils.findRequiredViewAsType(source, R.id.mockTestSubtitle, "field 'mockTestSubtitle'", TextView.class);
    // mockTestSummary is a plain View field, so it is looked up without a type check.
    target.mockTestSummary = Utils.findRequiredView(source, R.id.mockTestSummary, "field 'mockTestSummary'");
  }

  @Override
  public void unbind() {
    ExamTabFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionCount = null;
    target.time = null;
    target.pointsNeeded = null;
    target.startTest = null;
    target.shareButton = null;
    target.myChartView = null;
    target.historyCount = null;
    target.historySuccess = null;
    target.historyFailed = null;
    target.historyChance = null;
    target.mockTestSubtitle = null;
    target.mockTestSummary = null;
  }
}
