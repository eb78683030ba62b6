/*
 * Orders "major.minor" version strings numerically: first by major version, then by minor. For
 * example, comparing "1.10" with "1.9" gives equal majors, then 10 > 9, so the result is positive,
 * whereas plain string comparison would rank "1.10" lower. If either version has a part that is
 * not a number, NumberFormatException is caught and the ordinary lexicographic String ordering is
 * used instead. Null arguments are rejected with NullPointerException.
 */
package app.helper;

import java.util.Comparator;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class VersionComparator implements Comparator<String> {
    private int compareVersions(String a, String b) {
        if (Objects.equals(a, b)) {
            return 0;
        }
        int majorVersionDifference = Integer.compare(majorVersion(a), majorVersion(b));
        if (majorVersionDifference != 0) {
            return majorVersionDifference;
        }
        return Integer.compare(minorVersion(a), minorVersion(b));
    }

    private int majorVersion(String version) {
        return Integer.valueOf((String) StringsKt.split(version, new char[]{'.'}, false, 0).get(0));
    }

    private int minorVersion(String version) {
        return Integer.valueOf((String) StringsKt.split(version, new char[]{'.'}, false, 0).get(1));
    }

    @Override
    public int compare(String a, String b) {
        if (a == null || b == null) {
            throw new NullPointerException();
        }
        try {
            return compareVersions(a, b);
        } catch (NumberFormatException ignored) {
            return a.compareTo(b);
        }
    }
}
