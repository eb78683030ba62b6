/*
 * Builds its rows once, in the constructor, from the shared NavigatorItemProvider list. A click
 * persists the chosen type through the running App before the listener fires. Because of this, the
 * App must already exist, and the listener must be set before any row can be tapped.
 */
package cz.calbetix.test.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.ChooseTestTypeCardBinding;

import cz.calbetix.test.NavigatorItemProvider;

import cz.calbetix.test.app.App;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.NavigatorAdapter;
import app.ui.NavigatorItem;

/**
 * Card listing one option per entry of NavigatorItemProvider.NAVIGATOR_ITEMS; picking one persists
 * the test type and notifies the listener.
 */
public final class ChooseTestTypeCard extends FrameLayout {
    private ChooseTestTypeCardBinding binding;
    /**
     * Must be set before a typed row is clicked, or onOptionClicked fails.
     */
    private OnTestTypeChosenListener onTestTypeChosenListener;

    public interface OnTestTypeChosenListener {
        void onTestTypeChosen();
    }

    public ChooseTestTypeCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        buildOptions();
    }

    private final void buildOptions() {
        this.binding = ChooseTestTypeCardBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        List<NavigatorItem> navigatorItems = NavigatorItemProvider.NAVIGATOR_ITEMS;
        // The adapter only produces row views here and is never attached to a list view.
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(getContext(), navigatorItems);
        int size = navigatorItems.size();
        // One adapter view per test type, added directly to the card's layout
        for (int i = 0; i < size; i++) {
            // A null convertView makes the adapter create a new view for each row.
            View view = navigatorAdapter.getView(i, null, binding.linearLayout);
            // Captured per iteration so each click saves its own item's type; header rows (no type)
            // are not clickable.
            final String testType = navigatorItems.get(i).getTestType();
            if (testType != null) view.setOnClickListener(clicked -> onOptionClicked(testType, this, clicked));
            binding.linearLayout.addView(view);
        }
    }

    private static final void onOptionClicked(String testType, ChooseTestTypeCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "card");
        // Saved before the listener runs, so the listener can already read the new type through
        // getSavedTestType.
        App.Companion.getInstance().saveTestType(testType);
        OnTestTypeChosenListener onTestTypeChosenListener = card.onTestTypeChosenListener;
        // When no listener is set this throws, but the type has already been saved.
        Intrinsics.checkNotNull(onTestTypeChosenListener);
        onTestTypeChosenListener.onTestTypeChosen();
    }

    public final OnTestTypeChosenListener getOnTestTypeChosenListener() {
        return this.onTestTypeChosenListener;
    }

    public final void setOnTestTypeChosenListener(OnTestTypeChosenListener onTestTypeChosenListener) {
        this.onTestTypeChosenListener = onTestTypeChosenListener;
    }
}
