/*
 * Counts down the test's time limit once per second, storing the remaining time in App and
 * refreshing the toolbar subtitle with it; when time runs out it marks the subtitle and shows a
 * timeout dialog that ends the test.
 */
package cz.calbetix.test.activity;

import android.os.CountDownTimer;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;

public final class QuestionTimer extends CountDownTimer {

    final TestQuestionActivity activity;

    QuestionTimer(final long millisInFuture, final TestQuestionActivity activity) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        // Saved on every tick so buildSubtitle shows it and a new timer after resume continues
        // from it.
        App.Companion.getInstance().setTestTime(millis);
        // Uses the pager's current page, so the subtitle keeps that question's points.
        Question q = App.Companion.getInstance().getQuestions().get(activity.binding.viewPager.getCurrentItem());
        activity.binding.toolbarLayout.toolbar.setSubtitle(activity.buildSubtitle(q));
    }

    @Override
    public void onFinish() {
        activity.binding.toolbarLayout.toolbar.setSubtitle(activity.getString(R.string.time_timeout));

        final String title = activity.getString(R.string.timeout_dialog_title);
        final String text = activity.getString(R.string.timeout_dialog_text);

        // Its OK button calls finishTest on the activity.
        new TimeoutDialog(activity, title, text).show();
    }
}
