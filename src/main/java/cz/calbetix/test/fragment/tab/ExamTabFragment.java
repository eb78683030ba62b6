/*
 * Shows the exam tab for the saved test type: the parameters of its exam test, the stored
 * mock-test history with counts and a score chart, and buttons to start a new exam or share the
 * chart. refreshSummary does all the filling and runs both when the view is created and when the
 * test type changes, so every value, visibility and click listener is set again on each change.
 * Starting an exam goes through a LongAsyncTask whose task generates the test, stores it as the
 * app's current test and opens TestQuestionActivity.
 */
package cz.calbetix.test.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.TestQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Test;
import cz.calbetix.test.view.LabeledValueView;
import cz.calbetix.test.view.MyChartView;

import app.test.summary.ScoreTracker;
import app.helper.ShareHelper;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.util.LongAsyncTask;

public class ExamTabFragment extends TestTypeAwareFragment {

  public static Fragment newInstance(){
    return new ExamTabFragment();
  }

  /**
   * Bound from the exam_tab layout by ButterKnife.bind in onCreateView; the binding's unbind sets
   * these view fields back to null.
   */
  @BindView(R.id.questionCount)
  LabeledValueView questionCount;
  @BindView(R.id.time)
  LabeledValueView time;
  @BindView(R.id.pointsNeeded)
  LabeledValueView pointsNeeded;
  @BindView(R.id.startTest)
  Button startTest;
  @BindView(R.id.shareButton)
  Button shareButton;

  @BindView(R.id.myChartView)
  MyChartView myChartView;

  @BindView(R.id.historyCount)
  LabeledValueView historyCount;
  @BindView(R.id.historySuccess)
  LabeledValueView historySuccess;
  @BindView(R.id.historyFailed)
  LabeledValueView historyFailed;
  @BindView(R.id.historyChance)
  LabeledValueView historyChance;

  @BindView(R.id.mockTestSubtitle)
  TextView mockTestSubtitle;
  @BindView(R.id.mockTestSummary)
  View mockTestSummary;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.exam_tab, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  private void onStartTestClick(View v){
    startTestAsync();
  }
  private void onShareClick(View v){
    ShareHelper.instance.shareChart(requireContext(), myChartView);
  }

  /**
   * Hides both the chart and its share button when the history holds no scores, since there is
   * nothing to draw or share; otherwise it sets the chart's scale from the test's maximum and pass
   * mark before handing it the scores.
   */
  private void showChart(Test test, MockTestHistoryService.History history){
    float[] testHistory = history.getData();
    int visibility = View.VISIBLE;
    if (testHistory.length == 0) {
      visibility = View.GONE;
    } else {
      myChartView.setMaxValue(test.getMaximumPoints());
      myChartView.setMinimumForSuccess(test.getMinimumForSuccess());
      myChartView.setData(testHistory);
    }
    myChartView.setVisibility(visibility);
    shareButton.setVisibility(visibility);
  }

  /**
   * Builds a fresh exam test for the saved type and stores its generated instance as the app's
   * current test before starting the question activity, so the test is already in place when that
   * activity starts.
   */
  private void launchTestQuestions(){
    App app = App.getInstance();
    Test test = app.getTestFactory().createExamTest(app.getSavedTestType());

    App.getInstance().setCurrentTest(test.generate());

    Intent launchIntent = new Intent(requireActivity(), TestQuestionActivity.class);
    startActivity(launchIntent);
  }

  /**
   * The question activity is launched from doTask, while the task's wait dialog shows.
   */
  private void startTestAsync(){
    new LongAsyncTask(requireContext()) {
      @Override
      protected void doTask() {
        launchTestQuestions();
      }
    }.execute();
  }

  private void refreshSummary(){
    App app = App.getInstance();
    Test test = app.getTestFactory().createExamTest(app.getSavedTestType());
    MockTestHistoryService.History summary = MockTestHistoryService.getHistory(App.getInstance().getSavedTestType());
    // Generates a test instance only to count its questions.
    int questions = test.generate().getQuestions().size();
    int minutes = test.getTimeLimit();
    // A zero time limit shows as "-", otherwise the number itself, e.g. 30 gives "30"; points read
    // as pass mark over maximum, e.g. 43 and 50 give "43/50".
    String minutesText = minutes == 0 ? "-" : "" + test.getTimeLimit();
    String pointsText = "" + test.getMinimumForSuccess() + "/" + test.getMaximumPoints();
    int historyCount = summary.getTotal();

    // With a history, the test parameters collapse into a single subtitle line
    if (historyCount > 0) {
      this.mockTestSubtitle.setText(getString(R.string.mock_test_summary, questions, minutesText, pointsText));
      this.mockTestSummary.setVisibility(View.GONE);
    } else {
      // A reload for a type without history shows the parameters again.
      this.mockTestSubtitle.setText("");
      this.mockTestSummary.setVisibility(View.VISIBLE);
      this.questionCount.setValue(questions);
      this.time.setValue(minutesText);
      this.pointsNeeded.setValue(pointsText);
    }

    // Listeners are set on every refresh, and each call replaces the previous listener on the
    // button.
    startTest.setOnClickListener(this::onStartTestClick);
    shareButton.setOnClickListener(this::onShareClick);

    this.historyCount.setValue(historyCount);
    // With no history the success and failure counts show "-" instead of zero.
    this.historySuccess.setValue(historyCount == 0 ? "-" : "" + summary.getSuccess());
    this.historyFailed.setValue(historyCount == 0 ? "-" : "" + summary.getFailed());
    this.historyChance.setValue(ScoreTracker.buildSummary(test).getNote() + "%");

    showChart(test, summary);
  }

  @Override
  protected void onTestTypeChanged() {
    refreshSummary();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    refreshSummary();
  }
}
