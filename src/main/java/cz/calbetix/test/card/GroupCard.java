/*
 * Card showing a group's name, a total line and a donut chart. When it is built from XML, an
 * optional title fixes the name so that setGroupWithSummary leaves it unchanged. An optional text
 * size turns on auto-sizing for the name. The one-argument constructor skips attributes, and
 * applyDefaults then does nothing.
 */
package cz.calbetix.test.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.widget.TextViewCompat;

import app.binding.GroupCardBinding;


import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.test.summary.AnswerSummary;
import app.test.summary.GroupSummary;

import app.helper.TextViewUtils;

public final class GroupCard extends FrameLayout {
    private GroupCardBinding binding;
    /**
     * Set only from the XML attribute; once non-null it takes precedence over the group's own
     * name.
     */
    private String title;

    public GroupCard(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(null);
    }

    private final void applyAttributes(TypedArray typedArray) {
        this.title = typedArray.getString(R.styleable.GroupCard_groupCardTitle);
        // A value of 0 means the attribute is absent, and the layout's own text size is kept.
        int textSize = typedArray.getInt(R.styleable.GroupCard_groupCardTitleTextSize, 0);
        if (this.title != null) {
            binding.groupName.setText(this.title);
        }
        // Layout-editor preview only: shows a sample count of 42.
        if (isInEditMode()) {
            setTotalTitleOnly(42);
        }
        if (textSize != 0) {
            binding.groupName.setTextSize(textSize);
            // Auto-size shrinks the name from the given size down to 8 in steps of 1 sp; e.g.
            // a size of 20 lets text shrink anywhere between 8 and 20.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.groupName, 8, textSize, 1, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    private final void applyDefaults() {
    }

    private final void initView(AttributeSet attributeSet) {
        this.binding = GroupCardBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        if (attributeSet == null) {
            applyDefaults();
            return;
        }
        // No default style attribute or resource is used; the array must be recycled, hence the
        // finally block.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.GroupCard, 0, 0);
        try {
            applyAttributes(typedArray);
        } finally {
            typedArray.recycle();
        }
    }

    private final void setTotalTitleOnly(int count) {
        // The count picks the plural form; for example, 42 gives "42 " followed by the plural text
        // chosen for 42.
        binding.groupTotalCount.setText(count + " " + getResources().getQuantityString(R.plurals.questions, count));
        TextViewUtils.setSingleLine(binding.groupTotalCount);
    }

    public final void setGroupWithSummary(GroupSummary groupSummary) {
        Intrinsics.checkNotNullParameter(groupSummary, "groupWithSummary");
        if (this.title == null) {
            binding.groupName.setText(groupSummary.getGroup().getName());
        }
        AnswerSummary summary = groupSummary.getSummary();
        // Arguments go in the order total, correct percent, answered percent, which the string
        // resource's placeholders must match.
        binding.groupTotalCount.setText(getResources().getString(R.string.group_card_summary, summary.getTotal(), summary.getCorrectPercent(), summary.getAnsweredPercent()));
        // The chart is replaced with the data from each new summary.
        binding.dounatChart.setData(summary.toChartData());
    }

    public GroupCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(attributeSet);
    }
}
