/*
 * Links QuestionsTabFragment to its inflated layout by looking up each annotated view by resource
 * id into the matching fragment field, and clears all those fields again on unbind.
 */
package cz.calbetix.test.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.GroupCard;
import cz.calbetix.test.card.GroupIcon;

public class QuestionsTabFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it to reach the fields to clear.
   */
  private QuestionsTabFragment target;

  /**
   * Every lookup is required and typed, so a layout missing one of these ids, or holding a view of
   * another class under it, fails at bind time with the quoted field name in the error.
   */
  public QuestionsTabFragment_ViewBinding(QuestionsTabFragment target, View source) {
    this.target = target;

    target.allQuestionsCard = Utils.findRequiredViewAsType(source, R.id.allQuestionsCard, "field 'allQuestionsCard'", GroupCard.class);
    target.statStar = Utils.findRequiredViewAsType(source, R.id.statStar, "field 'statStar'", GroupIcon.class);
    target.statUnknown = Utils.findRequiredViewAsType(source, R.id.statUnknown, "field 'statUnknown'", GroupIcon.class);
    target.troubleMakers = Utils.findRequiredViewAsType(source, R.id.troubleMakers, "field 'troubleMakers'", GroupIcon.class);
    target.themeGroups = Utils.findRequiredViewAsType(source, R.id.themeGroups, "field 'themeGroups'", LinearLayout.class);
    target.predefinedTestsTitle = Utils.findRequiredViewAsType(source, R.id.predefinedTestsTitle, "field 'predefinedTestsTitle'", TextView.class);
    target.predefinedTestGroups = Utils.findRequiredViewAsType(source, R.id.predefinedTestGroups, "field 'predefinedTestGroups'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionsTabFragment target = this.target;
    // A repeat unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allQuestionsCard = null;
    target.statStar = null;
    target.statUnknown = null;
    target.troubleMakers = null;
    target.themeGroups = null;
    target.predefinedTestsTitle = null;
    target.predefinedTestGroups = null;
  }
}
