/*
 * Concatenates string arrays in argument order: it sizes the result first, then copies each array
 * in at a running offset.
 */
package cz.calbetix.autotest.util;

import androidx.annotation.NonNull;

public class ArrayUtil {

    public static String[] concatAll(@NonNull String[] first, @NonNull String[]... rest) {
        int totalLength = first.length;
        // Example: {"a"} followed by {"b","c"} and {} gives {"a","b","c"}.
        for (String[] array : rest) {
            totalLength += array.length;
        }

        String[] result = new String[totalLength];
        System.arraycopy(first, 0, result, 0, first.length);

        int offset = first.length;
        for (String[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }
}
