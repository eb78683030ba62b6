/*
 * Compact group tile with an optional icon, the group name and a question count. With no attribute
 * set, the icon is hidden and nothing else is configured. With one, XML supplies the title, icon,
 * tint and background, and the name auto-sizes between fixed bounds. setGroupWithSummary fills the
 * name, unless a title was given, and shows only the total count.
 */
package cz.calbetix.test.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import app.binding.GroupIconBinding;


import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.test.summary.GroupSummary;

import app.helper.TextViewUtils;

public final class GroupIcon extends RelativeLayout {
    private GroupIconBinding binding;
    /**
     * Non-null only when given in XML, and then setGroupWithSummary does not overwrite the name.
     */
    private String title;

    public GroupIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(attributeSet);
    }

    /**
     * The icon is gone, so it takes no space.
     */
    private final void hideIcon() {
        binding.icon.setVisibility(View.GONE);
    }

    private final void initView(AttributeSet attributeSet) {
        this.binding = GroupIconBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        // The constructor may pass a null attribute set; in that case only the icon is hidden and
        // no attributes are read.
        if (attributeSet == null) {
            hideIcon();
            return;
        }
        // Read with no default style; recycled in finally even if applying an attribute throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.GroupIcon, 0, 0);
        try {
            applyAttributes(typedArray);
        } finally {
            typedArray.recycle();
        }
    }

    private final void setTotalTitleOnly(int count) {
        // The count chooses the plural form; for example, 1 and 42 can pick different words.
        binding.groupTotalCount.setText(count + " " + getResources().getQuantityString(R.plurals.questions, count));
        TextViewUtils.setSingleLine(binding.groupTotalCount);
    }

    public final void setGroupWithSummary(GroupSummary groupSummary) {
        Intrinsics.checkNotNullParameter(groupSummary, "groupWithSummary");
        if (this.title == null) {
            binding.groupName.setText(groupSummary.getGroup().getName());
        }
        // Only the total is shown; the correct and answered percentages in the summary are not
        // used here.
        setTotalTitleOnly(groupSummary.getSummary().getTotal());
    }

    protected final void applyAttributes(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "array");
        this.title = typedArray.getString(R.styleable.GroupIcon_groupIconTitle);
        if (this.title != null) {
            binding.groupName.setText(this.title);
        }
        if (isInEditMode()) {
            // Layout-editor preview only: shows a sample count of 42.
            setTotalTitleOnly(42);
        }
        // Name always auto-sizes between 8 and 16 sp in steps of 1, independent of any attribute.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.groupName, 8, 16, 1, TypedValue.COMPLEX_UNIT_SP);
        Drawable drawable = typedArray.getDrawable(R.styleable.GroupIcon_groupIconIcon);
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable);
            // The tint is read only when an icon drawable exists; 0, the default when the
            // attribute is absent, means no tint is applied.
            int color = typedArray.getColor(R.styleable.GroupIcon_groupIconIconTint, 0);
            if (color != 0) {
                ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(color));
            }
        }
        // Runs even when the attribute is absent; the drawable is then null, and setting it
        // removes any background the icon had.
        ViewCompat.setBackground(binding.icon, typedArray.getDrawable(R.styleable.GroupIcon_groupIconBackground));
    }
}
