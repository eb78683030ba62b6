/*
 * Inflates and binds the result summary card. This is a LinearLayout holding a BarChartView, a
 * percentage TextView, a points-or-count pair of TextViews, a groups headline and list, two
 * section titles, and the showAll and showWrong buttons. The one-argument inflate delegates with
 * no parent. The three-argument form inflates the layout, attaches it if asked, and hands the root
 * to bind. bind resolves ten children in declared order and fails fast on the first missing one,
 * so callers get either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.BarChartView;

public final class ResultSummaryBinding {
  private final LinearLayout rootView;

  public final RelativeLayout allQuestionsTitle;

  public final BarChartView barChart;

  public final TextView groupsHeadline;

  public final LinearLayout groupsList;

  public final TextView pointsOrCount;

  public final TextView pointsOrCountLabel;

  public final Button showAll;

  public final Button showWrong;

  public final TextView summaryPercentage;

  public final RelativeLayout wrongQuestionsTitle;

  /**
   * The constructor is private and each field is assigned once, so a binding always reflects the
   * views found at bind time.
   */
  private ResultSummaryBinding(LinearLayout rootView,
      RelativeLayout allQuestionsTitle, BarChartView barChart,
      TextView groupsHeadline, LinearLayout groupsList,
      TextView pointsOrCount, TextView pointsOrCountLabel,
      Button showAll, Button showWrong, TextView summaryPercentage,
      RelativeLayout wrongQuestionsTitle) {
    this.rootView = rootView;
    this.allQuestionsTitle = allQuestionsTitle;
    this.barChart = barChart;
    this.groupsHeadline = groupsHeadline;
    this.groupsList = groupsList;
    this.pointsOrCount = pointsOrCount;
    this.pointsOrCountLabel = pointsOrCountLabel;
    this.showAll = showAll;
    this.showWrong = showWrong;
    this.summaryPercentage = summaryPercentage;
    this.wrongQuestionsTitle = wrongQuestionsTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not turned into LayoutParams during inflation.
   */
  public static ResultSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResultSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that suit
    // the parent without attaching to it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.result_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultSummaryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All ten lookups share one exit. For example, if showWrong is absent after the first seven
    // succeed, id equals R.id.showWrong when the break lands after this block.
    missingId: {
      id = R.id.allQuestionsTitle;
      RelativeLayout allQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.groupsHeadline;
      TextView groupsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (groupsHeadline == null) {
        break missingId;
      }

      id = R.id.groupsList;
      LinearLayout groupsList = ViewBindings.findChildViewById(rootView, id);
      if (groupsList == null) {
        break missingId;
      }

      id = R.id.pointsOrCount;
      TextView pointsOrCount = ViewBindings.findChildViewById(rootView, id);
      if (pointsOrCount == null) {
        break missingId;
      }

      id = R.id.pointsOrCountLabel;
      TextView pointsOrCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsOrCountLabel == null) {
        break missingId;
      }

      id = R.id.showAll;
      Button showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.showWrong;
      Button showWrong = ViewBindings.findChildViewById(rootView, id);
      if (showWrong == null) {
        break missingId;
      }

      id = R.id.summaryPercentage;
      TextView summaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (summaryPercentage == null) {
        break missingId;
      }

      id = R.id.wrongQuestionsTitle;
      RelativeLayout wrongQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionsTitle == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several adjacent
      // parameters share a type, so a swap would still compile.
      return new ResultSummaryBinding((LinearLayout) rootView, allQuestionsTitle, barChart,
          groupsHeadline, groupsList, pointsOrCount, pointsOrCountLabel, showAll, showWrong,
          summaryPercentage, wrongQuestionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
