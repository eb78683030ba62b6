package cz.calbetix.test.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import app.binding.GroupIconBinding;


import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.test.summary.GroupSummary;

import app.helper.TextViewUtils;

/**
 * Compact group tile with icon, name and question total; the same title-overrides-name rule as
 * GroupCard applies.
 */
public final class GroupIcon extends RelativeLayout {
    private GroupIconBinding binding;
    private String title;

    public GroupIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(attributeSet);
    }

    /**
     * Visibility 8 is View.GONE, so the icon takes no space.
     */
    private final void hideIcon() {
        GroupIconBinding groupIconBinding = this.binding;
        if (groupIconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupIconBinding = null;
        }
        groupIconBinding.icon.setVisibility(8);
    }

    private final void initView(AttributeSet attributeSet) {
        GroupIconBinding inflate = GroupIconBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        addView(inflate.getRoot());
        // Without XML attributes there is no drawable to show, so the icon is hidden.
        if (attributeSet == null) {
            hideIcon();
            return;
        }
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.GroupIcon, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026tyleable.GroupIcon, 0, 0)");
        try {
            applyAttributes(obtainStyledAttributes);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private final void setTotalTitleOnly(int i2) {
        GroupIconBinding groupIconBinding = this.binding;
        GroupIconBinding groupIconBinding2 = null;
        if (groupIconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupIconBinding = null;
        }
        groupIconBinding.groupTotalCount.setText(i2 + " " + getResources().getQuantityString(R.plurals.questions, i2));
        GroupIconBinding groupIconBinding3 = this.binding;
        if (groupIconBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            groupIconBinding2 = groupIconBinding3;
        }
        TextView textView = groupIconBinding2.groupTotalCount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.groupTotalCount");
        TextViewUtils.setSingleLine(textView);
    }

    public final void setGroupWithSummary(GroupSummary groupSummary) {
        Intrinsics.checkNotNullParameter(groupSummary, "groupWithSummary");
        if (this.title == null) {
            GroupIconBinding groupIconBinding2 = this.binding;
            if (groupIconBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupIconBinding2 = null;
            }
            groupIconBinding2.groupName.setText(groupSummary.getGroup().getName());
        }
        // Unlike GroupCard, only the total count is shown, with no percentages or chart.
        setTotalTitleOnly(groupSummary.getSummary().getTotal());
    }

    // Attributes: 0 background, 1 icon, 2 icon tint, 3 title
    protected final void applyAttributes(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "array");
        GroupIconBinding groupIconBinding = null;
        this.title = typedArray.getString(3);
        if (this.title != null) {
            GroupIconBinding groupIconBinding2 = this.binding;
            if (groupIconBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupIconBinding2 = null;
            }
            groupIconBinding2.groupName.setText(this.title);
        }
        if (isInEditMode()) {
            setTotalTitleOnly(42);
        }
        GroupIconBinding groupIconBinding3 = this.binding;
        if (groupIconBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupIconBinding3 = null;
        }
        // Name always auto-sizes between 8 and 16 in steps of 1, unit 2, independent of any
        // attribute.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(groupIconBinding3.groupName, 8, 16, 1, 2);
        Drawable drawable = typedArray.getDrawable(1);
        if (drawable != null) {
            GroupIconBinding groupIconBinding4 = this.binding;
            if (groupIconBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                groupIconBinding4 = null;
            }
            groupIconBinding4.icon.setImageDrawable(drawable);
            // Tint is applied only with an icon, and a color of 0 (unset, or fully transparent)
            // leaves the drawable untinted.
            int color = typedArray.getColor(2, 0);
            if (color != 0) {
                GroupIconBinding groupIconBinding5 = this.binding;
                if (groupIconBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    groupIconBinding5 = null;
                }
                ImageViewCompat.setImageTintList(groupIconBinding5.icon, ColorStateList.valueOf(color));
            }
        }
        GroupIconBinding groupIconBinding6 = this.binding;
        if (groupIconBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            groupIconBinding = groupIconBinding6;
        }
        // Background is always applied; a missing attribute yields null and clears any icon
        // background.
        ViewCompat.setBackground(groupIconBinding.icon, typedArray.getDrawable(0));
    }
}
