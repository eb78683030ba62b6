/*
 * Supplies a stepper with a fixed number of steps, all backed by one shared DummyStep instance, so
 * the adapter only decides how many steps there are and whether each shows its end button. Both
 * createStep and findStep return that same object for every position. getViewModel builds a fresh
 * view model per position, and the page-view methods return empty results.
 */
package cz.calbetix.test.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import cz.calbetix.test.util.DummyStep;

/**
 * Simple adapter that serves a number of dummy steps. Serving a DummyStep for each position.
 */
public class DummyStepAdapter extends AbstractStepAdapter {

    /**
     * One static instance serves every position and every adapter, so no per-step state can be
     * kept in it.
     */
    private static final Step DUMMY_STEP = new DummyStep();

    private final int totalCount;
    private final boolean hasCompleteButton;

    public DummyStepAdapter(Activity context, int totalCount, boolean hasCompleteButton) {
        super(context);
        this.totalCount = totalCount;
        this.hasCompleteButton = hasCompleteButton;
    }

    @Override
    public Step createStep(int position) {
        return DUMMY_STEP;
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public Step findStep(int position) {
        return DUMMY_STEP;
    }

    @NonNull
    @Override
    public StepViewModel getViewModel(int position) {
        // With totalCount 3, only position 2 is the complete step; positions 0 and 1 always show
        // the end button, and position 2 shows it only when hasCompleteButton is true.
        boolean isCompleteStep = position == totalCount - 1;
        return new StepViewModel.Builder(context)
                .setEndButtonVisible(!isCompleteStep || hasCompleteButton)
                .create();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
