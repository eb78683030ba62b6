/*
 * Moves learning statistics between installs: scores, seen times, mock-test history and stars live
 * in separate SharedPreferences files. Export packs them into ImportData, while import parses a
 * text answer and writes its maps back. Import first sets the current test type, then copies each
 * map with a per-type parser, and finally, for an obsolete type, hands mock history to that type's
 * successors. Discovery and start of an import go through an intent whose action is a string
 * resource, and the reply comes back to the calling activity.
 */
package cz.calbetix.test.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.app.SharedPrefsUtil;
import cz.calbetix.test.coach.ImportData;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.coach.TransferStatisticsBroadcastListener;
import cz.calbetix.test.star.StarService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TransferStatisticsService {

    public static int RESULT_FOUND_STATS_FOR_IMPORT = 316;

    public static final String STATISTICS_DATA_EXTRA = "STATISTICS_DATA_EXTRA";

    public static void log(String message) {
    }

    /**
     * Returns true only when the answer parses into non-empty data; otherwise no preferences are
     * written.
     */
    public static boolean processImport(String answer) {
        ImportData importData = getImportData(answer);
        log("Processing intent = " + importData);

        if (importData != null && !importData.isEmpty()) {
            // An obsolete imported type is not kept as current; the type is cleared and its
            // history is later passed to its successors.
            if (App.get().getTestFactory().isObsoleteTestType(importData.testType)) {
                App.get().setTestType(null);
            } else {
                App.get().setTestType(importData.testType);
            }

            SharedPreferences scorePrefs = App.get().getSharedPreferences("question-score", Context.MODE_PRIVATE);
            copyFloats(importData.scores, scorePrefs);

            SharedPreferences seenPrefs = App.get().getSharedPreferences("question-seen", Context.MODE_PRIVATE);
            copyLongs(importData.seens, seenPrefs);

            // Mock history is keyed by the imported type, even when that type was just cleared as
            // obsolete.
            SharedPreferences mockPrefs = App.get().getSharedPreferences("mock-history-" + importData.testType, Context.MODE_PRIVATE);
            copyInts(importData.mockTests, mockPrefs);

            SharedPreferences starredPrefs = App.get().getSharedPreferences(StarService.STAR_PREFERENCES, Context.MODE_PRIVATE);
            copyBooleans(importData.starred, starredPrefs);

            if (App.get().getTestFactory().isObsoleteTestType(importData.testType)) {
                MockTestHistoryService.copyStatistics(importData.testType, App.get().getTestFactory().getTestTypeSuccessors(importData.testType));
            }
            return true;
        }
        return false;
    }

    // Convert answer data to ImportData object
    private static ImportData getImportData(String answer) {
        // try old(ish) `StatisticsData` format first
        TransferStatisticsBroadcastListener.StatisticsData statisticsData = SharedPrefsUtil.convertStringToObject(answer, TransferStatisticsBroadcastListener.StatisticsData.class);
        if (statisticsData != null) {
            // The older format has no stars, so none are imported from it.
            return new ImportData(statisticsData.testType, statisticsData.scores, statisticsData.seens, statisticsData.mockTests, Collections.<String, Boolean>emptyMap());

            // then new `ImportData` format
        } else {
            try {
                // Malformed JSON yields null, which makes processImport report false.
                return new Gson().fromJson(answer, ImportData.class);
            } catch (JsonSyntaxException ignored) {
                return null;
            }
        }
    }

    /**
     * Every value is parsed from its string form, so a null value or unparseable text throws
     * before apply, and none of that map's entries are written.
     */
    private static void copyFloats(Map<String, ?> map, SharedPreferences scorePrefs) {
        Editor editor = scorePrefs.edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            editor.putFloat(key, Float.parseFloat(value.toString()));
        }
        editor.apply();
    }

    private static void copyLongs(Map<String, ?> map, SharedPreferences seenPrefs) {
        Editor editor = seenPrefs.edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            // Parsed as double first so JSON numbers such as "1.5E12" are accepted; a double keeps
            // millisecond timestamps exact.
            editor.putLong(key, Double.valueOf(value.toString()).longValue());
        }
        editor.apply();
    }

    /**
     * Parsed through float and truncated, so "3" and "3.0" both store 3 and "2.9" stores 2.
     */
    private static void copyInts(Map<String, ?> map, SharedPreferences mockPrefs) {
        Editor editor = mockPrefs.edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            editor.putInt(key, Float.valueOf(value.toString()).intValue());
        }
        editor.apply();
    }

    /**
     * parseBoolean gives true only for "true" in any letter case; any other text is stored as
     * false, which StarService.isChecked reads the same as no entry.
     */
    private static void copyBooleans(Map<String, ?> map, SharedPreferences starredPrefs) {
        Editor editor = starredPrefs.edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
        }
        editor.apply();
    }

    /**
     * True when at least one activity on the device resolves the import intent's action.
     */
    public static boolean isSomeProvider() {
        PackageManager pm = App.get().getPackageManager();
        Intent intent = createGetStatisticsIntent();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        return infos.size() > 0;
    }

    @NonNull
    private static Intent createGetStatisticsIntent() {
        return new Intent(App.get().getString(R.string.statistics_import_permission));
    }

    /**
     * The reply arrives in the activity's onActivityResult with RESULT_FOUND_STATS_FOR_IMPORT as
     * its request code.
     */
    public static void initiateImport(Activity activity) {
        Intent intent = createGetStatisticsIntent();
        activity.startActivityForResult(intent, RESULT_FOUND_STATS_FOR_IMPORT);
    }

    /**
     * Snapshots the current preferences; mock history comes only from the file of the current test
     * type, so histories of other types are not exported.
     */
    @NonNull
    public static ImportData createStatisticsData() {
        SharedPreferences scorePrefs = App.get().getSharedPreferences("question-score", Context.MODE_PRIVATE);
        SharedPreferences seenPrefs = App.get().getSharedPreferences("question-seen", Context.MODE_PRIVATE);
        SharedPreferences mockPrefs = App.get().getSharedPreferences("mock-history-" + App.get().getTestType(), Context.MODE_PRIVATE);
        SharedPreferences starredPrefs = App.get().getSharedPreferences(StarService.STAR_PREFERENCES, Context.MODE_PRIVATE);

        return new ImportData(App.get().getTestType(), scorePrefs.getAll(), seenPrefs.getAll(), mockPrefs.getAll(), starredPrefs.getAll());
    }

}
