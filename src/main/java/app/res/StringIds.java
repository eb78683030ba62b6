/*
 * Fixed integer identifiers for four strings, held as compile-time constants.
 */
package app.res;

public final class StringIds {
    public static final int stringTitle = 2131100389;
    public static final int stringSubtitle = 2131100392;
    public static final int stringHint = 2131100395;
    public static final int stringAction = 2131100396;
}
