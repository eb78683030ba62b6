/*
 * Binds the coins card's count, title and text views, its chart and its card container from the
 * given view into a CoinsCard, and nulls all five on unbind.
 */
package cz.calbetix.test.card;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.DounatChartView;

public class CoinsCard_ViewBinding implements Unbinder {
  private CoinsCard target;

  public CoinsCard_ViewBinding(CoinsCard target, View source) {
    this.target = target;

    target.coinsCount = Utils.findRequiredViewAsType(source, R.id.coinsCount, "field 'coinsCount'", TextView.class);
    // DounatChartView is an app view class, so a view of another type at this id makes the lookup
    // throw.
    target.coinsChart = Utils.findRequiredViewAsType(source, R.id.coinsChart, "field 'coinsChart'", DounatChartView.class);
    target.coinsTitle = Utils.findRequiredViewAsType(source, R.id.coinsTitle, "field 'coinsTitle'", TextView.class);
    target.coinsText = Utils.findRequiredViewAsType(source, R.id.coinsText, "field 'coinsText'", TextView.class);
    // The cardView field is read from R.id.coinsCardView, not from an id named after the field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.coinsCardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CoinsCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsCount = null;
    target.coinsChart = null;
    target.coinsTitle = null;
    target.coinsText = null;
    target.cardView = null;
  }
}
