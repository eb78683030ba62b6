// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper.adapter;

import androidx.annotation.NonNull;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/** Gives a StepperLayout its steps and how each one shows its buttons. */
public interface StepAdapter {

    Step createStep(int position);

    Step findStep(int position);

    @NonNull
    StepViewModel getViewModel(int position);

    int getCount();
}
