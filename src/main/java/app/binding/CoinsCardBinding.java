/*
 * Binds the coins_card layout: inflate builds the view tree, and bind finds six required children
 * by ID and stores them, with the FrameLayout root, in final public fields. A binding is
 * all-or-nothing. Construction succeeds only if every lookup returns a view; otherwise a
 * NullPointerException reports the first missing ID in lookup order. Callers then use the fields
 * directly instead of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.DounatChartView;

public final class CoinsCardBinding {
  private final FrameLayout rootView;

  public final FrameLayout chartContainer;

  public final CardView coinsCardView;

  public final DounatChartView coinsChart;

  public final TextView coinsCount;

  public final TextView coinsText;

  public final TextView coinsTitle;

  private CoinsCardBinding(FrameLayout rootView, FrameLayout chartContainer, CardView coinsCardView,
      DounatChartView coinsChart, TextView coinsCount, TextView coinsText, TextView coinsTitle) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.coinsCardView = coinsCardView;
    this.coinsChart = coinsChart;
    this.coinsCount = coinsCount;
    this.coinsText = coinsText;
    this.coinsTitle = coinsTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates without a parent, so the root gets no parent-derived layout
   * params and stays detached until the caller adds it somewhere.
   */
  public static CoinsCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoinsCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.coins_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoinsCardBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    // Checks run in field order, and the block is left at the first miss: if both coinsCount and
    // coinsTitle are absent, only coinsCount is named in the exception.
    missingId: {
      id = R.id.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.coinsCardView;
      CardView coinsCardView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCardView == null) {
        break missingId;
      }

      id = R.id.coinsChart;
      DounatChartView coinsChart = ViewBindings.findChildViewById(rootView, id);
      if (coinsChart == null) {
        break missingId;
      }

      id = R.id.coinsCount;
      TextView coinsCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsCount == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.coinsTitle;
      TextView coinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinsTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a FrameLayout; any other root
      // type throws ClassCastException here rather than a missing-view error, even after all six
      // lookups succeeded.
      return new CoinsCardBinding((FrameLayout) rootView, chartContainer, coinsCardView, coinsChart,
          coinsCount, coinsText, coinsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
