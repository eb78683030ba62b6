/*
 * Base screen that shows the current test's questions one per page in a pager, with a stepper bar
 * kept in sync with it. On resume it restores the shared test state from App and rebuilds both
 * adapters. Page changes update the toolbar and write the index back to App, so App is the source
 * of truth across pauses. Subclasses supply the page fragment, whether navigation shows, and what
 * answering or finishing does.
 */
package cz.calbetix.test.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.StepAdapter;

import app.binding.QuestionActivityBinding;
import app.helper.AppInitializer;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;

import cz.calbetix.autotest.R;
import cz.calbetix.test.adapter.DummyStepAdapter;
import cz.calbetix.test.adapter.QuestionPageAdapter;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;

/**
 * Common functionality for test/view question activities
 * Question presentation, multi-page navigation, UI setup
 */
public abstract class BaseQuestionActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Inflated in onCreate; subclasses and QuestionTimer read the pager and toolbar through it.
     */
    protected QuestionActivityBinding binding;
    /**
     * Bound to the main looper so delayed navigation runs on the UI thread, where the pager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last scheduled navigation, kept so a newer request can cancel it.
     */
    private Runnable pendingNavigation;

    // Abstract methods - must be implemented by subclasses
    protected abstract Class<? extends Fragment> getFragmentClass();

    public abstract void onAnswerSelected(String answer, int questionIndex);

    public abstract void onFinishRequested();

    /**
     * Whether navigation buttons should be shown
     */
    protected abstract boolean shouldShowNavigation();

    /**
     * Builds the toolbar subtitle for a question
     */
    protected String buildSubtitle(Question q) {
        // Points count followed by the short unit string, e.g. getPoints() 3 gives "3" plus that
        // unit.
        return q.getPoints() + getString(R.string.points_unit_short);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place before any view is inflated.
        ThemeHelper.instance.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = QuestionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupListeners();
        AppInitializer.instance.setupActivity(this);
    }

    @Override
    protected void onPause() {
        // Persists the shared test state, including current index and remaining time, before the
        // screen leaves the foreground.
        App.Companion.getInstance().saveCurrentTest();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restored before setupPager so the adapters and starting page reflect the saved test.
        App.Companion.getInstance().restoreCurrentTest();
        // Runs on every resume, so both adapters are recreated each time the screen returns.
        setupPager();
        super.onResume();
    }

    private void setupListeners() {
        ToolbarSetup.setupBackNavigation(binding.toolbarLayout, this);
        ToolbarSetup.setupSearch(binding.toolbarLayout, this);

        binding.viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pageMargin8dp));
        binding.viewPager.addOnPageChangeListener(this);

        binding.stepperLayout.setListener(createStepperListener());
    }

    private void setupPager() {
        binding.stepperLayout.setAdapter(createStepperAdapter());

        binding.viewPager.setAdapter(new QuestionPageAdapter(
                getSupportFragmentManager(), this, getFragmentClass()));

        // Reopens the page that was current when the test was saved.
        binding.viewPager.setCurrentItem(App.Companion.getInstance().getCurrentIndex());

        // The pager reports no selection when it already sits on the requested item, which is page
        // 0 on a fresh adapter, so the toolbar is filled by hand here.
        if (App.Companion.getInstance().getCurrentIndex() == 0) {
            onPageSelected(0);
        }

        // Small test with no navigation needed
        if (App.Companion.getInstance().getQuestions().size() == 1 && !shouldShowNavigation()) {
            // With one question and navigation disabled, the bottom bar is hidden and the pager
            // stretched to fill the screen.
            binding.stepperLayout.setShowBottomNavigation(false);
            binding.viewPager.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private StepAdapter createStepperAdapter() {
        int questionCount = App.Companion.getInstance().getQuestions().size();
        // Step count equals the question count, so step positions map one to one onto pager pages.
        return new DummyStepAdapter(this, questionCount, shouldShowNavigation());
    }

    private StepperLayout.StepperListener createStepperListener() {
        return new StepperLayout.StepperListener() {
            @Override
            public void onCompleted(View completeButton) {
                onFinishRequested();
            }

            @Override
            public void onError(VerificationError verificationError) {
            }

            @Override
            public void onStepSelected(int newStepPosition) {
                // Stepper-to-pager half of the sync; onPageSelected does the pager-to-stepper
                // half.
                binding.viewPager.setCurrentItem(newStepPosition);
            }

            @Override
            public void onReturn() {
            }
        };
    }

    // --- ViewPager listener ---

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Throws if position is outside the question list, so the adapter and App's question list
        // must stay the same size.
        Question q = App.Companion.getInstance().getQuestions().get(position);
        // Title reads as the question label plus a 1-based position, e.g. position 2 of 10 gives
        // "... 3/10".
        binding.toolbarLayout.toolbar.setTitle(
                getString(R.string.question)
                        + " " + (position + 1) + "/" + App.Companion.getInstance().getQuestions().size());
        binding.toolbarLayout.toolbar.setSubtitle(buildSubtitle(q));
        ToolbarSetup.setupStarToggle(binding.toolbarLayout, q.getNumber());
        ToolbarSetup.setupReportAction(this, binding.toolbarLayout, q);
        // Stored in App so onPause saves it and setupPager reopens this page.
        App.Companion.getInstance().setCurrentIndex(position);

        // Skips the stepper update when no stepper adapter is attached.
        if (binding.stepperLayout.getAdapter() != null) {
            binding.stepperLayout.setCurrentStepPosition(position);
        }
    }

    /**
     * Schedules page navigation after a short delay
     */
    protected final void scheduleNavigateTo(final int index) {
        // Cancels any earlier request, so only the latest one runs; two answers 200 ms apart yield
        // one move, 500 ms after the second.
        if (pendingNavigation != null) {
            handler.removeCallbacks(pendingNavigation);
        }
        pendingNavigation = () -> navigateToPage(index);
        // The delay leaves the chosen answer on screen briefly before the page changes.
        handler.postDelayed(pendingNavigation, 500);
    }

    private void navigateToPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }
}
