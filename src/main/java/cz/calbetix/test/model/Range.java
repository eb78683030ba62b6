/*
 * Value holder with no setters for a pattern string and a minimum and maximum, compared by value:
 * two ranges are equal exactly when pattern, min and max all match. The hash code combines the
 * same three fields, so equal ranges hash alike.
 */
package cz.calbetix.test.model;

import kotlin.jvm.internal.Intrinsics;

public final class Range {

    private String pattern;

    private int min;

    private int max;

    public Range() {
        this("#", 0, 0);
    }

    public Range(String pattern, int min, int max) {
        super();
        // A null pattern throws here, so pattern is never null and hashCode can call
        // pattern.hashCode() directly.
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
        this.min = min;
        this.max = max;
    }

    public final int getMax() {
        return max;
    }

    public final int getMin() {
        return min;
    }

    public final String getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Range)) return false;
        Range o = (Range) other;
        if (!Intrinsics.areEqual(pattern, o.pattern)) return false;
        if (min != o.min) return false;
        if (max != o.max) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = pattern.hashCode();
        i = 31 * i + min;
        i = 31 * i + max;
        return i;
    }

    @Override
    public String toString() {
        return "Range(pattern=" + pattern + ", min=" + min + ", max=" + max + ")";
    }
}
