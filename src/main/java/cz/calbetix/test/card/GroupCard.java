package cz.calbetix.test.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.binding.GroupCardBinding;


import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.test.summary.AnswerSummary;
import app.test.summary.GroupSummary;

import app.helper.TextViewUtils;

/**
 * Card showing a group's name, a summary line and a chart; a title set in XML overrides the group
 * name.
 */
public final class GroupCard extends FrameLayout {
    private GroupCardBinding binding;
    private String title;

    /**
     * Code-built cards skip attributes, so the name comes only from setGroupWithSummary.
     */
    public GroupCard(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(null);
    }

    // Attribute 0 is the title, attribute 1 the title text size
    private final void applyAttributes(TypedArray typedArray) {
        this.title = typedArray.getString(0);
        // A size of 0 (unset) keeps the layout's text size and skips auto-sizing.
        int i2 = typedArray.getInt(1, 0);
        String str = this.title;
        GroupCardBinding groupCardBinding = null;
        if (str != null) {
            GroupCardBinding groupCardBinding2 = this.binding;
            if (groupCardBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupCardBinding2 = null;
            }
            groupCardBinding2.groupName.setText(this.title);
        }
        if (isInEditMode()) {
            // Layout preview has no data, so a sample count of 42 fills the total line.
            setTotalTitleOnly(42);
        }
        if (i2 != 0) {
            GroupCardBinding groupCardBinding3 = this.binding;
            if (groupCardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupCardBinding3 = null;
            }
            groupCardBinding3.groupName.setTextSize(i2);
            GroupCardBinding groupCardBinding4 = this.binding;
            if (groupCardBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                groupCardBinding = groupCardBinding4;
            }
            // Auto-size shrinks the name from the given size down to 8 in steps of 1, unit 2; e.g.
            // a size of 20 lets text shrink anywhere between 8 and 20.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(groupCardBinding.groupName, 8, i2, 1, 2);
        }
    }

    private final void applyDefaults() {
    }

    private final void initView(AttributeSet attributeSet) {
        GroupCardBinding inflate = GroupCardBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        addView(inflate.getRoot());
        if (attributeSet == null) {
            applyDefaults();
            return;
        }
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.GroupCard, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026tyleable.GroupCard, 0, 0)");
        try {
            applyAttributes(obtainStyledAttributes);
        } finally {
            // The typed array is recycled even if applying attributes throws.
            obtainStyledAttributes.recycle();
        }
    }

    private final void setTotalTitleOnly(int i2) {
        GroupCardBinding groupCardBinding = this.binding;
        GroupCardBinding groupCardBinding2 = null;
        if (groupCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupCardBinding = null;
        }
        // Count prefix plus plural form chosen by the same number, e.g. 42 with the plural
        // resource for 42.
        groupCardBinding.groupTotalCount.setText(i2 + " " + getResources().getQuantityString(R.plurals.questions, i2));
        GroupCardBinding groupCardBinding3 = this.binding;
        if (groupCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            groupCardBinding2 = groupCardBinding3;
        }
        TextView textView = groupCardBinding2.groupTotalCount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.groupTotalCount");
        TextViewUtils.setSingleLine(textView);
    }

    public final void setGroupWithSummary(GroupSummary groupSummary) {
        Intrinsics.checkNotNullParameter(groupSummary, "groupWithSummary");
        String str = this.title;
        GroupCardBinding groupCardBinding = null;
        // Name is taken from the group only when no XML title was given.
        if (str == null) {
            GroupCardBinding groupCardBinding2 = this.binding;
            if (groupCardBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupCardBinding2 = null;
            }
            groupCardBinding2.groupName.setText(groupSummary.getGroup().getName());
        }
        AnswerSummary summary = groupSummary.getSummary();
        GroupCardBinding groupCardBinding3 = this.binding;
        if (groupCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupCardBinding3 = null;
        }
        // Format gets three values in order: total, correct percent, answered percent.
        groupCardBinding3.groupTotalCount.setText(getResources().getString(R.string.group_card_summary, Integer.valueOf(summary.getTotal()), Integer.valueOf(summary.getCorrectPercent()), Integer.valueOf(summary.getAnsweredPercent())));
        GroupCardBinding groupCardBinding4 = this.binding;
        if (groupCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            groupCardBinding = groupCardBinding4;
        }
        groupCardBinding.dounatChart.setData(summary.toChartData());
    }

    public GroupCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(attributeSet);
    }
}
