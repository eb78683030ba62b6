/*
 * Fixed integer identifiers for the dark and light themes, held as constants.
 */
package app.res;

public final class ThemeIds {
    public static final int themeDark = 2130969414;
    public static final int themeLight = 2130969600;
}
