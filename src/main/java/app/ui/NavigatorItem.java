package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A null testType marks a category header; a non-null one marks a selectable test entry.
 */
public final class NavigatorItem {
    private final String testType;
    private final String title;
    private final Integer colorResource;
    private final Integer iconResource;
    
    public NavigatorItem(String testType, String title, Integer colorResource, Integer iconResource) {
        // Only title is required; the other three may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.testType = testType;
        this.title = title;
        this.colorResource = colorResource;
        this.iconResource = iconResource;
    }
    
    /* Default-argument constructor: set bits in mask replace the matching argument with null. */
    public NavigatorItem(String testType, String title, Integer colorResource, Integer iconResource, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops testType, 4 drops colorResource, 8 drops iconResource; bit 2 is not used
        // because title cannot be defaulted.
        this((mask & 1) != 0 ? null : testType, title, (mask & 4) != 0 ? null : colorResource, (mask & 8) != 0 ? null : iconResource);
    }
    
    public String getTestType() {
        return testType;
    }
    
    public String getTitle() {
        return title;
    }
    
    public Integer getColorResource() {
        return colorResource;
    }
    
    public Integer getIconResource() {
        return iconResource;
    }
    
    /**
     * All four fields are compared, with nulls equal only to nulls.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigatorItem)) {
            return false;
        }
        NavigatorItem other2 = (NavigatorItem) other;
        if (!Intrinsics.areEqual(testType, other2.testType)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorResource, other2.colorResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconResource, other2.iconResource)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // A null field contributes 0; fields are combined in declaration order with factor 31.
        int result;
        String str = testType;
        int result2 = 0;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        int i = (
            (result *
                31 + title.hashCode()) * 31);
        Integer num = colorResource;
        if (num == null) {
            result = 0;
        } else {
            result = num.hashCode();
        }
        int i2 = (i +
            result) * 31;
        Integer num2 = iconResource;
        if (num2 != null) {
            result2 = num2.hashCode();
        }
        return i2 + result2;
    }
    
    @Override
    public String toString() {
        String str = testType;
        String str2 = title;
        Integer num = colorResource;
        Integer num2 = iconResource;
        return "NavigatorItem(testType=" + str + ", title=" + str2 + ", colorResource=" + num + ", iconResource=" + num2 + ")";
    }
}
