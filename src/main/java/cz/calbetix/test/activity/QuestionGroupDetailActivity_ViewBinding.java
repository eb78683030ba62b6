/*
 * Looks up the thirteen views of the question group detail screen, from the toolbar and statistics
 * to the question list and buttons, and assigns them to a QuestionGroupDetailActivity. unbind
 * drops them again. The binding holds the activity only between construction and a single unbind
 * call.
 */
package cz.calbetix.test.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.CoinsCard;
import cz.calbetix.test.view.DounatChartView;
import cz.calbetix.test.view.LabeledValueView;

public class QuestionGroupDetailActivity_ViewBinding implements Unbinder {
  private QuestionGroupDetailActivity target;

  /**
   * Lookups run in the listed order; if one throws because its id is absent or its view has
   * another type, the fields set before it stay assigned and the rest keep their old values.
   */
  public QuestionGroupDetailActivity_ViewBinding(QuestionGroupDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Several fields are app view classes, so the layout must declare LabeledValueView,
    // DounatChartView and CoinsCard at these ids or the lookup fails.
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", LabeledValueView.class);
    target.successPct = Utils.findRequiredViewAsType(source, R.id.successPct, "field 'successPct'", LabeledValueView.class);
    target.successRate = Utils.findRequiredViewAsType(source, R.id.successRate, "field 'successRate'", LabeledValueView.class);
    target.statImage = Utils.findRequiredViewAsType(source, R.id.statImage, "field 'statImage'", DounatChartView.class);
    target.practice = Utils.findRequiredViewAsType(source, R.id.practice, "field 'practice'", Button.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", Button.class);
    target.coinsCard = Utils.findRequiredViewAsType(source, R.id.coinsCard, "field 'coinsCard'", CoinsCard.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.questionList, "field 'questionList'", ListView.class);
    target.statContainer = Utils.findRequiredViewAsType(source, R.id.statContainer, "field 'statContainer'", RelativeLayout.class);
    target.questionListTitle = Utils.findRequiredViewAsType(source, R.id.questionListTitle, "field 'questionListTitle'", TextView.class);
    target.continueFromButton = Utils.findRequiredViewAsType(source, R.id.continueFromButton, "field 'continueFromButton'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionGroupDetailActivity target = this.target;
    // A null target means unbind already ran, so it throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's; a field left out here keeps its view after unbind.
    target.toolbar = null;
    target.title = null;
    target.totalCount = null;
    target.successPct = null;
    target.successRate = null;
    target.statImage = null;
    target.practice = null;
    target.settings = null;
    target.coinsCard = null;
    target.questionList = null;
    target.statContainer = null;
    target.questionListTitle = null;
    target.continueFromButton = null;
  }
}
