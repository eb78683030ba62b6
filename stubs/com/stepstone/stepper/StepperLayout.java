// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.stepstone.stepper.adapter.StepAdapter;

/**
 * A bar of Back, Next and Complete buttons. It shows the step set with setCurrentStepPosition;
 * its buttons move to the next or previous step, or complete the last one, and tell the listener.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {

        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        /**
         * Never called here; the library calls it when Back is pressed on the first step.
         */
        void onReturn();
    }

    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;
    private StepperListener listener;
    private StepAdapter adapter;
    private int currentStepPosition;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Labels are fixed here; the library reads them from layout attributes.
        backButton = addButton("Zpět");
        nextButton = addButton("Další");
        completeButton = addButton("Dokončit");
        backButton.setOnClickListener(v -> selectStep(currentStepPosition - 1));
        nextButton.setOnClickListener(v -> {
            if (verifyCurrentStep()) {
                selectStep(currentStepPosition + 1);
            }
        });
        completeButton.setOnClickListener(v -> {
            if (verifyCurrentStep()) {
                listener.onCompleted(v);
            }
        });
        updateButtons();
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    public StepAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(StepAdapter adapter) {
        this.adapter = adapter;
        currentStepPosition = 0;
        updateButtons();
    }

    public void setCurrentStepPosition(int position) {
        currentStepPosition = position;
        updateButtons();
    }

    public void setShowBottomNavigation(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /** A step that returns an error is told of it, and so is the listener; the stepper stays. */
    private boolean verifyCurrentStep() {
        Step step = adapter.findStep(currentStepPosition);
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            listener.onError(error);
        }
        return error == null;
    }

    private void selectStep(int position) {
        setCurrentStepPosition(position);
        adapter.findStep(position).onSelected();
        listener.onStepSelected(position);
    }

    /** Back shows from the second step on; the end button is Next, or Complete on the last step. */
    private void updateButtons() {
        int count = adapter == null ? 0 : adapter.getCount();
        boolean hasStep = currentStepPosition < count;
        boolean last = currentStepPosition == count - 1;
        boolean end = hasStep && adapter.getViewModel(currentStepPosition).isEndButtonVisible();
        backButton.setVisibility(hasStep && currentStepPosition > 0 ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(end && !last ? VISIBLE : GONE);
        completeButton.setVisibility(end && last ? VISIBLE : GONE);
    }
}
