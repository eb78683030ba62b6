/*
 * Inflates and binds the questions tab. This is a ScrollView holding an all-questions GroupCard,
 * two LinearLayout containers for predefined-test and theme groups, a title TextView and three
 * GroupIcon views. inflate builds the layout and then calls bind, which resolves the seven
 * children in a fixed order and wraps them together with the root. Callers then fill the
 * containers and icons through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.GroupCard;
import cz.calbetix.test.card.GroupIcon;

public final class QuestionsTabBinding {
  private final ScrollView rootView;

  public final GroupCard allQuestionsCard;

  public final LinearLayout predefinedTestGroups;

  public final TextView predefinedTestsTitle;

  public final GroupIcon statStar;

  public final GroupIcon statUnknown;

  public final LinearLayout themeGroups;

  public final GroupIcon troubleMakers;

  private QuestionsTabBinding(ScrollView rootView, GroupCard allQuestionsCard,
      LinearLayout predefinedTestGroups, TextView predefinedTestsTitle,
      GroupIcon statStar, GroupIcon statUnknown, LinearLayout themeGroups,
      GroupIcon troubleMakers) {
    this.rootView = rootView;
    this.allQuestionsCard = allQuestionsCard;
    this.predefinedTestGroups = predefinedTestGroups;
    this.predefinedTestsTitle = predefinedTestsTitle;
    this.statStar = statStar;
    this.statUnknown = statUnknown;
    this.themeGroups = themeGroups;
    this.troubleMakers = troubleMakers;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * inflate always passes false to LayoutInflater, so the parent only supplies layout parameters.
   * Attaching is done afterwards by addView when attachToParent is true.
   */
  public static QuestionsTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questions_tab, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException. The view is attached before bind runs, so a bind failure still
      // leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionsTabBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id naming
    // the first missing view. For example, a missing statStar after three successful lookups
    // leaves id at R.id.statStar.
    missingId: {
      id = R.id.allQuestionsCard;
      GroupCard allQuestionsCard = ViewBindings.findChildViewById(rootView, id);
      if (allQuestionsCard == null) {
        break missingId;
      }

      id = R.id.predefinedTestGroups;
      LinearLayout predefinedTestGroups = ViewBindings.findChildViewById(rootView, id);
      if (predefinedTestGroups == null) {
        break missingId;
      }

      id = R.id.predefinedTestsTitle;
      TextView predefinedTestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (predefinedTestsTitle == null) {
        break missingId;
      }

      id = R.id.statStar;
      GroupIcon statStar = ViewBindings.findChildViewById(rootView, id);
      if (statStar == null) {
        break missingId;
      }

      id = R.id.statUnknown;
      GroupIcon statUnknown = ViewBindings.findChildViewById(rootView, id);
      if (statUnknown == null) {
        break missingId;
      }

      id = R.id.themeGroups;
      LinearLayout themeGroups = ViewBindings.findChildViewById(rootView, id);
      if (themeGroups == null) {
        break missingId;
      }

      id = R.id.troubleMakers;
      GroupIcon troubleMakers = ViewBindings.findChildViewById(rootView, id);
      if (troubleMakers == null) {
        break missingId;
      }

      // The root is not checked as a ScrollView until this cast, which runs only after all seven
      // children are found.
      return new QuestionsTabBinding((ScrollView) rootView, allQuestionsCard, predefinedTestGroups,
          predefinedTestsTitle, statStar, statUnknown, themeGroups, troubleMakers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
