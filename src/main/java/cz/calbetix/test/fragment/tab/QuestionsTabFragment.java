/*
 * Shows the practice groups for the saved test type: a card for all questions, icons for starred,
 * unknown and trouble-maker groups, then lists of changed-question, theme and predefined-test
 * groups built as cards at runtime. refreshGroups builds one ScoreReport from a practice test and
 * feeds every view from it; it runs when the view is created and again when the test type changes.
 * Tapping any card or icon opens QuestionGroupDetailActivity for that group.
 */
package cz.calbetix.test.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.QuestionGroupDetailActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.card.GroupCard;
import cz.calbetix.test.card.GroupIcon;
import cz.calbetix.test.model.GroupType;

import java.util.List;

import app.test.summary.GroupSummary;
import app.test.summary.ScoreReport;
import app.test.summary.ScoreTracker;

public class QuestionsTabFragment extends TestTypeAwareFragment {

  public static Fragment newInstance(){
    return new QuestionsTabFragment();
  }

  @BindView(R.id.allQuestionsCard)
  GroupCard allQuestionsCard;
  @BindView(R.id.statStar)
  GroupIcon statStar;
  @BindView(R.id.statUnknown)
  GroupIcon statUnknown;
  @BindView(R.id.troubleMakers)
  GroupIcon troubleMakers;
  /**
   * Containers filled with GroupCards at runtime; each refresh empties them first.
   */
  @BindView(R.id.themeGroups)
  LinearLayout themeGroups;
  @BindView(R.id.predefinedTestsTitle)
  TextView predefinedTestsTitle;
  @BindView(R.id.predefinedTestGroups)
  LinearLayout predefinedTestGroups;

  /**
   * Both click handlers open the detail screen for the summary's group; each listener captures the
   * summary bound at that refresh.
   */
  private void onAllGroupClick(GroupSummary groupSummary, View v) {
    QuestionGroupDetailActivity.start(requireActivity(), groupSummary.getGroup());
  }
  private void onIconGroupClick(GroupSummary groupSummary, View v) {
    QuestionGroupDetailActivity.start(requireActivity(), groupSummary.getGroup());
  }

  private void bindGroupCard(GroupCard groupCard, GroupSummary summary) {
    groupCard.setGroupWithSummary(summary);
    groupCard.setOnClickListener(v -> onAllGroupClick(summary, v));
  }
  private void bindGroupIcon(GroupIcon groupIcon, GroupSummary summary) {
    groupIcon.setGroupWithSummary(summary);
    groupIcon.setOnClickListener(v -> onIconGroupClick(summary, v));
  }

  private void showPredefinedTestGroups(ScoreReport groupSummaries) {
    // Clearing first keeps a reload from stacking a second copy of the cards.
    predefinedTestGroups.removeAllViews();
    List<GroupSummary> groups = groupSummaries.listByType(GroupType.PREDEFINED_TEST);
    for (GroupSummary g : groups) {
      addGroupCard(g, predefinedTestGroups);
    }
    // With no predefined tests, both the title and the container are hidden; they show again when
    // groups appear on a later reload.
    if (groups.isEmpty()) {
      predefinedTestsTitle.setVisibility(View.GONE);
      predefinedTestGroups.setVisibility(View.GONE);
    } else {
      predefinedTestsTitle.setVisibility(View.VISIBLE);
      predefinedTestGroups.setVisibility(View.VISIBLE);
    }
  }
  /**
   * Changed-question groups are added before theme groups, so they appear above them in the same
   * container.
   */
  private void showThemeGroups(ScoreReport groupSummaries) {
    themeGroups.removeAllViews();
    List<GroupSummary> groups;

    groups = groupSummaries.listByType(GroupType.CHANGED_QUESTIONS);
    for (GroupSummary s : groups) {
      addGroupCard(s, themeGroups);
    }

    groups = groupSummaries.listByType(GroupType.THEME);
    for (GroupSummary s : groups) {
      addGroupCard(s, themeGroups);
    }
  }

  @Override
  protected void onTestTypeChanged() {
    refreshGroups();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.questions_tab, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    refreshGroups();
  }

  /**
   * Rebuilds every group view from a new ScoreReport, replacing all click listeners and runtime
   * cards; it uses the bound views, which are set only between binding and unbind.
   */
  public void refreshGroups() {
    ScoreReport groupSummaries = ScoreTracker.buildSummary(
        App.getInstance().getTestFactory().createPracticeTest(App.getInstance().getSavedTestType()));
    bindGroupCard(allQuestionsCard, groupSummaries.findByType(GroupType.ALL));
    bindGroupIcon(statStar, groupSummaries.findByType(GroupType.STARRED));
    bindGroupIcon(statUnknown, groupSummaries.findByType(GroupType.UNKNOWN));
    bindGroupIcon(troubleMakers, groupSummaries.findByType(GroupType.TROUBLE_MAKERS));

    showThemeGroups(groupSummaries);
    showPredefinedTestGroups(groupSummaries);
  }

  /**
   * Each card is built fresh with the fragment's context and spans the container's width, growing
   * in height to fit its content.
   */
  private void addGroupCard(GroupSummary g, LinearLayout groups) {
    GroupCard card = new GroupCard(requireContext());
    bindGroupCard(card, g);
    groups.addView(card, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ));
  }
}
