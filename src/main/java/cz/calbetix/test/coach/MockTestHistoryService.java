/*
 * Records mock exam scores for each test type in a preference file named by prefix plus type,
 * keyed by the time of saving. getHistory reads them back as a series ordered by key, together
 * with a count of passes. Results can be cleared for a type or copied from one type to several
 * others.
 */
package cz.calbetix.test.coach;

import android.content.Context;
import android.content.SharedPreferences;

import cz.calbetix.test.app.App;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MockTestHistoryService {

    public static final String HISTORY_PREF_NAME_PREFIX = "mock-history-";

    public static void addResult(String testType, int ptsGained) {
        SharedPreferences prefs = getSharedPreferences(testType);
        // The key is the current time in milliseconds as a decimal string; two results saved in
        // the same millisecond share a key, and the later one replaces the earlier.
        prefs.edit().putInt(System.currentTimeMillis() + "", ptsGained).apply();
    }

    private static SharedPreferences getSharedPreferences(String testType) {
        return App.getInstance().getSharedPreferences(HISTORY_PREF_NAME_PREFIX + testType, Context.MODE_PRIVATE);
    }

    public static History getHistory(String testType) {
        SharedPreferences prefs = getSharedPreferences(testType);
        // The pass mark comes from a newly created exam of this type.
        int minimumForSuccess = App.getInstance().getTestFactory().createExamTest(testType).getMinimumForSuccess();

        @SuppressWarnings("unchecked")
        Map<String, Integer> results = (Map<String, Integer>) prefs.getAll();
        // String order of the millisecond keys matches time order while the keys have the same
        // number of digits, so the oldest result comes first.
        SortedMap<String, Integer> sortedMap = new TreeMap<>(results);

        float[] data = new float[sortedMap.size()];
        int idx = 0;
        int numOfSuccessfulTests = 0;

        for (String timestamp : sortedMap.keySet()) {
            int pts = sortedMap.get(timestamp);
            data[idx++] = pts;

            // A result equal to the pass mark counts as a success.
            if (pts >= minimumForSuccess) {
                numOfSuccessfulTests++;
            }
        }

        return new History(data, numOfSuccessfulTests);
    }

    public static void cleanStatistics(String testType) {
        SharedPreferences prefs = getSharedPreferences(testType);
        prefs.edit().clear().apply();
    }

    public static void copyStatistics(String fromType, String[] toTypes) {
        for (String toType : toTypes) {
            copyStatistics(fromType, toType);
        }
    }

    /**
     * Copies entries key by key; target entries with other keys stay, and entries with the same
     * key are overwritten.
     */
    private static void copyStatistics(String fromType, String toType) {
        @SuppressWarnings("unchecked")
        Map<String, Integer> values = (Map<String, Integer>) getSharedPreferences(fromType).getAll();
        SharedPreferences.Editor editor = getSharedPreferences(toType).edit();
        for (String key : values.keySet()) {
            editor.putInt(key, values.get(key));
        }
        editor.apply();
    }

    /**
     * Scores in key order plus how many reached the pass mark; the failed count is the remainder.
     */
    public static class History {
        float[] data;
        int success;

        public History(float[] data, int success) {
            this.data = data;
            this.success = success;
        }

        public float[] getData() {
            return data;
        }

        public int getSuccess() {
            return success;
        }

        public int getFailed() {
            return data.length - success;
        }

        public int getTotal() {
            return data.length;
        }
    }

}
