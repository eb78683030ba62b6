/*
 * Read-only question browsing: answers and finish requests are ignored, and with navigation off a
 * single-question list hides the bottom bar and fills the screen.
 */
package cz.calbetix.test.activity;

import androidx.fragment.app.Fragment;

import cz.calbetix.test.fragment.ViewQuestionFragment;

public final class ViewQuestionActivity extends BaseQuestionActivity {

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return ViewQuestionFragment.class;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return false;
    }

    @Override
    public void onAnswerSelected(String answer, int index) {
        // View-only mode - do nothing
    }

    @Override
    public void onFinishRequested() {
        // No-op
    }
}
