/*
 * Fixed integer identifier for the header text, held as a constant.
 */
package app.res;

public final class TextIds {
    public static final int textHeader = 2132017447;
}
