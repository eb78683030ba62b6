/*
 * Fixed integer identifier for the main menu, held as a constant.
 */
package app.res;

public final class MenuIds {
    public static final int menuMain = 2131034118;
}
