/*
 * Timed test mode: answering a question moves on to the next unanswered one after a short delay,
 * and finishing checks for unanswered questions before offering to evaluate. Evaluation records
 * answers, stores the score for non-ad-hoc tests and opens the results screen. A countdown runs
 * only while the screen is resumed, started from the remaining time saved in App and cancelled on
 * pause.
 */
package cz.calbetix.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.dialog.ConfirmDialog;
import app.test.summary.ScoreTracker;
import app.helper.ToolbarSetup;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.evaluation.EvaluationService;
import cz.calbetix.test.fragment.TestQuestionFragment;
import cz.calbetix.test.model.Question;

import java.util.Objects;

public final class TestQuestionActivity extends BaseQuestionActivity {

    private CountDownTimer countDownTimer;

    /**
     * Minutes and zero-padded seconds, e.g. 125000 ms gives 125 s, so "2:05"; partial seconds are
     * dropped.
     */
    private String formatTime(long millis) {
        int totalSeconds = (int) (millis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return minutes + (seconds < 10 ? ":0" : ":") + seconds;
    }

    // --- Abstract implementations ---

    @Override
    protected Class<TestQuestionFragment> getFragmentClass() {
        return TestQuestionFragment.class;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return true;
    }

    @Override
    protected String buildSubtitle(Question q) {
        String subtitle = super.buildSubtitle(q);
        // The timer is null when the test has no time limit, so only the points show.
        if (countDownTimer != null) {
            return (subtitle == null ? "" : subtitle + " | ") + formatTime(App.Companion.getInstance().getTestTime());
        }
        return subtitle;
    }

    @Override
    public void onAnswerSelected(String answer, int index) {
        // Only questions after index are searched; with earlier gaps and none after, it still
        // returns true and the unfilled dialog appears.
        boolean lastQuestionAnswered = moveToNextUnanswered(index);

        if (lastQuestionAnswered) {
            if (hasUnansweredQuestions()) {
                showUnfilledDialog();
            } else {
                showEvaluateDialog();
            }
        } else {
            // moveToNextUnanswered already stored the target index in App, e.g. answering index 1
            // while 2 is answered and 3 is not moves to 3.
            scheduleNavigateTo(App.Companion.getInstance().getCurrentIndex());
        }
    }

    @Override
    public void onFinishRequested() {
        if (hasUnansweredQuestions()) {
            showUnfilledDialog();
        } else {
            showEvaluateDialog();
        }
    }

    // --- Back / Evaluate ---

    private boolean hasUnansweredQuestions() {
        for (Question q : App.Companion.getInstance().getQuestions()) {
            if (q.getChosenAnswer() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the next unanswered question after index current; returns true if there is none
     */
    private boolean moveToNextUnanswered(int index) {
        int count = App.Companion.getInstance().getQuestions().size();
        for (int i = index + 1; i < count; i++) {
            if (App.Companion.getInstance().getQuestions().get(i).getChosenAnswer() == null) {
                App.Companion.getInstance().setCurrentIndex(i);
                return false;
            }
        }
        return true;
    }

    void finishTest() {
        finish();
        ScoreTracker.recordAnswers(App.Companion.getInstance().getQuestions());

        if (needsStatisticsSave()) {
            // Throws if no test type is saved; the score comes from a fresh evaluation of App's
            // questions.
            MockTestHistoryService.addResult(Objects.requireNonNull(App.Companion.getInstance().getSavedTestType()), EvaluationService.evaluate().getPoints());
        }

        startActivity(new Intent(this, TestEvaluationActivity.class));
    }

    private boolean needsStatisticsSave() {
        return !App.Companion.getInstance().getCurrentTest().isAdHoc();
    }

    @Override
    public void onBackPressed() {
        String title = getString(R.string.finish_test_question_title);
        String text = getString(R.string.finish_test_question);

        // Leaving only after confirmation; answers are recorded first so progress is kept even
        // without evaluation.
        new ConfirmDialog(this, title, text, () -> {
            ScoreTracker.recordAnswers(App.Companion.getInstance().getQuestions());
            super.onBackPressed();
        }, ConfirmDialog.getNoOpCallback()).show();
    }

    // --- Evaluation dialog ---

    private void showEvaluateDialog() {
        String title = getString(R.string.evaluate_now_dialog_title);
        String text = getString(R.string.evaluate_now_dialog_text);

        new ConfirmDialog(this, title, text, () -> {
            finishTest();
        }, ConfirmDialog.getNoOpCallback()).show();
    }

    /**
     * Unfilled questions found - evaluate anyway or go to first unfilled
     */
    private void showUnfilledDialog() {
        String title = getString(R.string.evaluate_now_dialog_title);
        String text = getString(R.string.evaluate_now_dialog_not_filled_questions);

        // Confirm evaluates as is; the other button jumps to the first unanswered question.
        new ConfirmDialog(this, title, text,
                () -> finishTest(),
                () -> goToFirstUnanswered()
        ).show();
    }

    private void goToFirstUnanswered() {
        int count = App.Companion.getInstance().getQuestions().size();
        for (int i = 0; i < count; i++) {
            if (App.Companion.getInstance().getQuestions().get(i).getChosenAnswer() == null) {
                // Setting the page triggers onPageSelected, which also updates App's current
                // index.
                binding.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    // --- Timer ---

    private void startTimer() {
        long testTime = App.Companion.getInstance().getTestTime();
        // Zero means no time limit: no timer is created and the subtitle omits the time.
        if (testTime == 0) {
            return;
        }
        // Created anew on each resume, starting from the remaining time the last tick stored.
        countDownTimer = new QuestionTimer(testTime, this);
        countDownTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarSetup.setupDoneAction(binding.toolbarLayout, this::onFinishRequested);
    }

    @Override
    protected void onResume() {
        // super.onResume restores the test first, so startTimer reads the restored remaining time.
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        // Cancelled before super.onPause saves the test, so no tick changes the time after it is
        // stored.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onPause();
    }
}
