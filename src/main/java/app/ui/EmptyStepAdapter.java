/*
 * Stepper adapter with pageCount pages that hold no real views. Every index maps to the one shared
 * EmptyStep, and instantiateItem keys each page by its position. getViewModel changes only the end
 * button, and it does so only for the final page.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.helper.EmptyStep;

import com.stepstone.stepper.adapter.AbstractStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Step adapter whose steps are all empty; only the last step depends on the skip setting.
 */
public final class EmptyStepAdapter extends AbstractStepAdapter {
    
    private final int pageCount;
    private final boolean skipEnabled;
    
    public EmptyStepAdapter(Activity activity, int pageCount, boolean skipEnabled) {
        super(activity);
        
        Intrinsics.checkNotNullParameter(activity, "activity");
        
        this.pageCount = pageCount;
        this.skipEnabled = skipEnabled;
    }
    
    @Override
    public StepViewModel getViewModel(int viewIndex) {
        // With pageCount 3, index 2 is the last page and shows its end button only when
        // skipEnabled is set, while indexes 0 and 1 always show it; with pageCount 0 no index is
        // last.
        boolean lastPage = viewIndex == pageCount - 1;
        
        StepViewModel viewModel = new StepViewModel.Builder(context)
            .setEndButtonVisible(!lastPage || skipEnabled)
            .create();
        
        Intrinsics.checkNotNullExpressionValue(viewModel, "Builder(context)\n       \u2026on)\n            .create()");
        
        return viewModel;
    }
    
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
    }
    
    @Override
    public int getCount() {
        return pageCount;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        
        // The boxed position itself is the page object that is later handed to destroyItem and
        // isViewFromObject.
        return position;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        
        return false;
    }
    
    @Override
    public EmptyStep findStep(int viewIndex) {
        // Every index, even one outside the page count, gets the same shared step instance.
        return EmptyPageHolder.getInstance();
    }
    
}
