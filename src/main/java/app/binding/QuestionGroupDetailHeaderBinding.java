/*
 * Binds the header of a question group detail view: a LinearLayout root holding a CoinsCard, three
 * Buttons, two TextViews, a RelativeLayout, a DounatChartView and three LabeledValueViews. bind
 * looks up all eleven ids in a fixed order and constructs the binding only when every one is
 * found, and the first missing id ends the search. The class has only the three-argument inflate,
 * so callers must supply a parent or pass null with attachToParent false. inflate relies on bind
 * for every check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.CoinsCard;
import cz.calbetix.test.view.DounatChartView;
import cz.calbetix.test.view.LabeledValueView;

public final class QuestionGroupDetailHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinsCard coinsCard;

  /**
   * Three Buttons are named differently from their ids: continueButton is found under
   * continueFromButton, practiceButton under practice and settingsButton under settings. A missing
   * one is reported by its id name.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button practiceButton;

  @NonNull
  public final TextView questionListTitle;

  @NonNull
  public final Button settingsButton;

  /**
   * statContainer and statImage are each found by id on their own, and the code does not check
   * that the chart sits inside the container.
   */
  @NonNull
  public final RelativeLayout statContainer;

  @NonNull
  public final DounatChartView statImage;

  @NonNull
  public final LabeledValueView successPct;

  @NonNull
  public final LabeledValueView successRate;

  @NonNull
  public final TextView title;

  @NonNull
  public final LabeledValueView totalCount;

  private QuestionGroupDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CoinsCard coinsCard, @NonNull Button continueButton,
      @NonNull Button practiceButton, @NonNull TextView questionListTitle,
      @NonNull Button settingsButton, @NonNull RelativeLayout statContainer,
      @NonNull DounatChartView statImage, @NonNull LabeledValueView successPct,
      @NonNull LabeledValueView successRate, @NonNull TextView title,
      @NonNull LabeledValueView totalCount) {
    this.rootView = rootView;
    this.coinsCard = coinsCard;
    this.continueButton = continueButton;
    this.practiceButton = practiceButton;
    this.questionListTitle = questionListTitle;
    this.settingsButton = settingsButton;
    this.statContainer = statContainer;
    this.statImage = statImage;
    this.successPct = successPct;
    this.successRate = successRate;
    this.title = title;
    this.totalCount = totalCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionGroupDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coinsCard;
      CoinsCard coinsCard = ViewBindings.findChildViewById(rootView, id);
      if (coinsCard == null) {
        break missingId;
      }

      // Example: if only continueFromButton is missing, coinsCard was found, id holds
      // R.id.continueFromButton at the break, and the nine later lookups never run.
      id = R.id.continueFromButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.practice;
      Button practiceButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceButton == null) {
        break missingId;
      }

      id = R.id.questionListTitle;
      TextView questionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionListTitle == null) {
        break missingId;
      }

      id = R.id.settings;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.statContainer;
      RelativeLayout statContainer = ViewBindings.findChildViewById(rootView, id);
      if (statContainer == null) {
        break missingId;
      }

      id = R.id.statImage;
      DounatChartView statImage = ViewBindings.findChildViewById(rootView, id);
      if (statImage == null) {
        break missingId;
      }

      id = R.id.successPct;
      LabeledValueView successPct = ViewBindings.findChildViewById(rootView, id);
      if (successPct == null) {
        break missingId;
      }

      id = R.id.successRate;
      LabeledValueView successRate = ViewBindings.findChildViewById(rootView, id);
      if (successRate == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees in child order. If
      // another child such as the coins card also held a view with this id, the first match found
      // would be used.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalCount;
      LabeledValueView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // All eleven views exist at this point. The root cast to LinearLayout is the last check, so
      // a header inflated with another root type throws ClassCastException here.
      return new QuestionGroupDetailHeaderBinding((LinearLayout) rootView, coinsCard,
          continueButton, practiceButton, questionListTitle, settingsButton, statContainer,
          statImage, successPct, successRate, title, totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuestionGroupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the parent only supplies layout params here. Attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.question_group_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
