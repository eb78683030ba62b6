/*
 * Shows the current test's questions one per page and keeps a ViewPager, a stepper and the toolbar
 * in step. Subclasses supply the page fragment class, whether bottom navigation shows, and the
 * completion and feedback actions. onCreate binds the views and registers the listeners. onResume
 * restores the test held by App and rebuilds both adapters at its stored index, and onPause saves
 * the test. Page changes from swiping or from the stepper meet in onPageSelected, which refreshes
 * the toolbar, stores the index in App, notifies CoachService and moves the stepper.
 */
package cz.calbetix.test.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.StepAdapter;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;

import cz.calbetix.test.adapter.QuestionPageAdapter;
import cz.calbetix.test.adapter.DummyStepAdapter;

import cz.calbetix.test.coach.CoachService;

import app.binding.ToolbarBinding;
import app.helper.AppInitializer;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;
import cz.calbetix.test.util.ToolbarUtil;

public abstract class QuestionActivity
        extends AppCompatActivity
        implements ViewPager.OnPageChangeListener {
    /**
     * Created with the activity, so it posts to the looper of the thread that built it, which for
     * an activity is the main thread; only the delayed page jumps use it.
     */
    private Handler handler = new Handler();
    /**
     * The last scheduled page jump, kept so a newer request can cancel it; it is not reset after
     * it runs.
     */
    private Runnable pendingScroll = null;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.viewPager)
    protected ViewPager viewPager;

    @BindView(R.id.stepperLayout)
    StepperLayout stepperLayout;

    /**
     * Point count followed by the short unit string, used as the toolbar subtitle; 3 points gives
     * "3" plus the unit text.
     */
    protected String getPointsText(Question question) {
        return question.getPoints() + getString(R.string.points_unit_short);
    }

    protected abstract boolean showBottomNavigation();

    /**
     * One step per question in App's current list, so the stepper and the pager share the same
     * page count.
     */
    private StepAdapter createStepAdapter() {
        int pageCount = App.getInstance().getQuestions().size();
        return new DummyStepAdapter(this, pageCount, showBottomNavigation());
    }

    private StepperLayout.StepperListener createStepListener() {
        return new StepperLayout.StepperListener() {
            @Override
            public void onError(VerificationError verificationError) {
            }

            @Override
            public void onStepSelected(int newStepPosition) {
                // Picking a step moves the pager, and the pager's listener then runs
                // onPageSelected.
                QuestionActivity.this.viewPager.setCurrentItem(newStepPosition);
            }

            @Override
            public void onReturn() {
            }

            @Override
            public void onCompleted(View view) {
                QuestionActivity.this.onStepsCompleted();
            }
        };
    }

    /**
     * Void method to call after user completes all questions flow.
     */
    public abstract void onStepsCompleted();

    public abstract void showFeedback(String action, int position);

    protected abstract Class<? extends Fragment> getFragmentClass();

    private void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Jumps to the given page after a short delay; a newer request replaces a pending one.
     */
    protected void scheduleScrollToPage(final int page) {
        // If page 3 is requested and then page 5 within 500 ms, the first jump is cancelled, so
        // only page 5 is shown.
        if (pendingScroll != null) {
            handler.removeCallbacks(pendingScroll);
        }

        pendingScroll = () -> setCurrentPage(page);
        handler.postDelayed(pendingScroll, 500);
    }


    /**
     * Uses the bound views, so it must run after ButterKnife.bind; registering this activity as
     * page listener is what routes page changes to onPageSelected.
     */
    private void setupViews() {
        ToolbarUtil.addBackButton(toolbar, this);
        ToolbarUtil.setColorByTestType(toolbar, this);
        ToolbarUtil.addDevTools(toolbar);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pageMargin8dp));
        viewPager.addOnPageChangeListener(this);
        stepperLayout.setListener(createStepListener());
    }

    /**
     * Runs on every resume, after the test is restored, and rebuilds both adapters from App's
     * question list at the stored index.
     */
    private void setupStepper() {
        stepperLayout.setAdapter(createStepAdapter());

        viewPager.setAdapter(new QuestionPageAdapter(getSupportFragmentManager(), this, getFragmentClass()));
        viewPager.setCurrentItem(App.getInstance().getCurrentIndex());

        // Moving the pager to the page it already shows reports no selection, so for index 0 the
        // toolbar and stepper are filled by calling onPageSelected directly.
        if (App.getInstance().getCurrentIndex() == 0) {
            onPageSelected(0);
        }

        /**
         * Pokud je jen jedna otázka a navigace není potřeba, schovám otázkovník
         */
        if (App.getInstance().getQuestions().size() == 1 && !showBottomNavigation()) {
            stepperLayout.setShowBottomNavigation(false);
            // With no bottom navigation the pager takes the full width and height.
            viewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it.
        ThemeHelper.instance.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_question);
        ButterKnife.bind(this);
        setupViews();
        AppInitializer.instance.setupActivity(this);
    }

    @Override
    protected void onPause() {
        App.getInstance().saveCurrentTest();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The restore must come before setupStepper, which reads the question list and current
        // index from App.
        App.getInstance().restoreCurrentTest();
        setupStepper();
        super.onResume();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                  final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Assumes position lies within App's question list; an index past its end throws.
        Question question = App.getInstance().getQuestions().get(position);
        // The title is the question label, then the position counted from one, then the total;
        // position 2 of 10 questions gives "<label> 3/10".
        toolbar.setTitle(getString(R.string.question) + " " + (position + 1) + "/" + App.getInstance().getQuestions().size());
        toolbar.setSubtitle(getPointsText(question));
        ToolbarUtil.addOrUpdateStarToggle(toolbar, question.getNumber());
        ToolbarSetup.INSTANCE.setupReportAction(this, ToolbarBinding.bind(toolbar), question);
        // Storing the index in App is what lets setupStepper reopen this question on the next
        // resume.
        App.getInstance().setCurrentIndex(position);
        CoachService.questionSeen(question.getNumber());

        /**
         * Přepíná Next a prev krok
         */
        if (stepperLayout.getAdapter() != null) {
            stepperLayout.setCurrentStepPosition(position);
        }
    }
}
