/*
 * Wraps a RelativeLayout root that must hold a BarChartView and two TextViews, checks that each
 * one exists when bind is called, and then hands them out as final fields. Callers pass an already
 * inflated view to bind, because the class has no inflate method of its own.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.BarChartView;

public final class BarChartBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView chartValue;

  private BarChartBinding(@NonNull RelativeLayout rootView, @NonNull BarChartView barChart,
      @NonNull TextView chartTitle, @NonNull TextView chartValue) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartTitle = chartTitle;
    this.chartValue = chartValue;
  }

  @NonNull
  public static BarChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block is the success path and ends in return, so the statements after it run
    // only after a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chartValue;
      TextView chartValue = ViewBindings.findChildViewById(rootView, id);
      if (chartValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here, after all three children were found.
      return new BarChartBinding((RelativeLayout) rootView, barChart, chartTitle, chartValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
