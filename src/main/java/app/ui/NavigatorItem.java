/*
 * Value holder for one navigation drawer row; NavigatorAdapter treats a null testType as a
 * category header and otherwise requires the color and icon resources, unboxing them after a null
 * check. Only title is checked for null here, so the other three fields may be null, and equals,
 * hashCode and toString all handle that.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class NavigatorItem {
    private final String testType;
    private final String title;
    private final Integer colorResource;
    private final Integer iconResource;
    
    public NavigatorItem(String testType, String title, Integer colorResource, Integer iconResource) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.testType = testType;
        this.title = title;
        this.colorResource = colorResource;
        this.iconResource = iconResource;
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
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigatorItem)) {
            return false;
        }
        NavigatorItem that = (NavigatorItem) other;
        // areEqual treats two nulls as equal, so two category rows with the same title and null
        // resources compare equal.
        if (!Intrinsics.areEqual(testType, that.testType)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorResource, that.colorResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconResource, that.iconResource)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31 and treats null as 0,
        // matching the fields equals compares, so equal items hash equally.
        int result = testType == null ? 0 : testType.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + (colorResource == null ? 0 : colorResource.hashCode());
        return result * 31 + (iconResource == null ? 0 : iconResource.hashCode());
    }
    
    @Override
    public String toString() {
        return "NavigatorItem(testType=" + testType + ", title=" + title + ", colorResource=" + colorResource + ", iconResource=" + iconResource + ")";
    }
}
