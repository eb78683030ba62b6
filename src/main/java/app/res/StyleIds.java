/*
 * Fixed integer identifiers for three styles, held as compile-time constants.
 */
package app.res;

public final class StyleIds {
    public static final int styleDialog = 2131951762;
    public static final int styleButton = 2131951764;
    public static final int styleToolbar = 2131951765;
}
