// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;

/** A StepAdapter that is also a PagerAdapter, holding the context its view models are built with. */
public abstract class AbstractStepAdapter extends PagerAdapter implements StepAdapter {

    protected final Context context;

    public AbstractStepAdapter(Context context) {
        this.context = context;
    }
}
