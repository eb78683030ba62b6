/*
 * Runs a practice test in which each question must be answered correctly before the test moves on.
 * A correct answer advances the shared App index and schedules navigation to the next question. A
 * wrong answer leaves the index where it is. A correct answer on the last question, or the toolbar
 * done action, records all answers with ScoreTracker and replaces this screen with the evaluation
 * screen. Back asks for confirmation, then records the answers before leaving.
 */
package cz.calbetix.test.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog.ConfirmDialog;
import app.test.summary.ScoreTracker;
import app.helper.ToolbarSetup;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.fragment.FeedbackQuestionFragment;
import cz.calbetix.test.model.Question;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackQuestionActivity extends BaseQuestionActivity {


    /**
     * finish() runs before the answers are recorded and the evaluation starts, so Back from the
     * evaluation does not return to this test.
     */
    private final void openEvaluation() {
        finish();
        ScoreTracker.recordAnswers(App.Companion.getInstance().getQuestions());
        startActivity(new Intent(this, TestEvaluationActivity.class));
    }

    @Override
    public void onAnswerSelected(final String answer, final int currentIndex) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        final App app = App.Companion.getInstance();
        final Question questionShown = app.getQuestions().get(currentIndex);
        boolean isCorrect = Intrinsics.areEqual(answer, questionShown.getCorrectAnswer());
        boolean isLastQuestion = currentIndex + 1 == app.getQuestions().size();

        if (isCorrect) {

            if (isLastQuestion) {
                openEvaluation();
            } else {
                // The App's current index is updated before navigation is scheduled, so state
                // saved from App points at the question being shown next.
                app.setCurrentIndex(currentIndex + 1);
                scheduleNavigateTo(currentIndex + 1);
            }
        }
    }

    @Override
    public void onFinishRequested() {
        openEvaluation();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return FeedbackQuestionFragment.class;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return true;
    }


    @Override
    public void onBackPressed() {
        final String title = getString(R.string.finish_test_question_title);
        final String question = getString(R.string.finish_test_question);

        // Answers are recorded only on Yes. The No callback does nothing, so the test stays open.
        Runnable onYes = () -> {
            ScoreTracker.recordAnswers(App.Companion.getInstance().getQuestions());
            // super.onBackPressed() is called from the lambda so that the default back handling
            // runs only after confirmation, bypassing this override's dialog.
            super.onBackPressed();
        };

        ConfirmDialog dialog = new ConfirmDialog(this, title, question, onYes, ConfirmDialog.getNoOpCallback());
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var toolbar = binding.toolbarLayout;
        ToolbarSetup.setupDoneAction(toolbar, this::onFinishRequested);
    }

}
