/*
 * Fixed integer identifiers for three colors, held as compile-time constants.
 */
package app.res;

public final class ColorIds {
    public static final int colorPrimary = 2131165684;
    public static final int colorAccent = 2131165687;
    public static final int colorText = 2131165693;
}
