/*
 * Imports learning statistics returned by another app: it launches an activity for an action
 * string read from resources, then parses the returned JSON into ImportData and writes its maps
 * into three SharedPreferences files. Callers check canHandleImport before startImport and pass
 * the returned string to importFromResult. For an obsolete test type, the imported mock history is
 * afterwards copied to that type's successors.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.ImportData;

import java.util.List;
import java.util.Map;

import cz.calbetix.test.coach.MockTestHistoryService;

public final class StatisticsImporter {

  /**
   * Single shared instance; the private constructor blocks others, and the static methods reach
   * the helpers through it.
   */
  public static final StatisticsImporter INSTANCE = new StatisticsImporter();

  private StatisticsImporter() {}

  public void logMessage(String message) {
  }

  private void saveIntPrefs(Map<String, ?> values, SharedPreferences sharedPreferences) {
    final SharedPreferences.Editor spe = sharedPreferences.edit();
    // Each value is turned into text and parsed as a float before truncation, so a value whose
    // text is 3.0 or 3.7 is stored as 3; non-numeric text throws NumberFormatException.
    for (String key: values.keySet())
      spe.putInt(key, (int) Float.valueOf(String.valueOf(values.get(key))).floatValue());
    // Keys absent from the map keep their existing values, since nothing is cleared before
    // writing.
    spe.apply();
  }

  private void saveFloatPrefs(Map<String, ?> values, SharedPreferences sharedPreferences) {
    final SharedPreferences.Editor spe = sharedPreferences.edit();
    for (String key: values.keySet())
      spe.putFloat(key, Float.parseFloat(String.valueOf(values.get(key))));
    spe.apply();
  }

  private void saveBooleanPrefs(Map<String, ?> values, SharedPreferences sharedPreferences) {
    final SharedPreferences.Editor spe = sharedPreferences.edit();
    // Boolean.parseBoolean yields true only for the text "true" in any case, so any other value is
    // stored as false.
    for (String key: values.keySet())
      spe.putBoolean(key, Boolean.parseBoolean(String.valueOf(values.get(key))));
    spe.apply();
  }

  private Intent createImportIntent() {
    // Both the availability query and the launch build the intent here, so they always agree on
    // the action.
    return new Intent(App.Companion.getInstance().getString(R.string.statistics_import_permission));
  }

  private ImportData parseImportData(String data) {
    try {
      // Gson returns null for null or empty input as well as after this catch, so callers must
      // handle null.
      return new Gson().fromJson(data, ImportData.class);
    } catch (JsonSyntaxException e) {
      logMessage("JsonSyntaxException in getImportData");
      return null;
    }
  }

  /**
   * @return true if a suitable app is found that can handle the import of statistics
   */
  public boolean canHandleImport() {
    final Intent importIntent = createImportIntent();
    final PackageManager packageManager = App.Companion.getInstance().getPackageManager();

    final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(importIntent, 0);
    // A non-empty list means at least one installed activity declares the import action.
    return resolveInfos.size() > 0;
  }

  /**
   * It is the responsibility of the caller to check if the phone has the ability to process the
   * intent. See {@link StatisticsImporter#canHandleImport()}
   */
  public static void startImport(Activity activity) {
    // 316 is the request code the caller's onActivityResult receives with the result.
    activity.startActivityForResult(INSTANCE.createImportIntent(), 316);
  }

  /**
   * @param resultData The intent result containing the JSON string
   */
  public static boolean importFromResult(String resultData) {
    final ImportData importData = INSTANCE.parseImportData(resultData);
    INSTANCE.logMessage("Processing intent = " + importData);

    // A failed parse or empty scores writes nothing and reports false.
    if (importData == null || importData.isScoresEmpty())
      return false;

    // An obsolete test type is not kept as the current type
    if (!App.Companion.getInstance().getTestFactory().isObsoleteTestType(importData.getTestType()))
      App.Companion.getInstance().saveTestType(importData.getTestType());

    final SharedPreferences scores = App.Companion.getInstance().getSharedPreferences("question-score", Context.MODE_PRIVATE);
    final Map<String, ?> importDataScores = importData.getScores();
    if (importDataScores != null)
      INSTANCE.saveFloatPrefs(importDataScores, scores);

    // The mock history file name includes the test type, so each type keeps separate history.
    final SharedPreferences mockTests = App.Companion.getInstance().getSharedPreferences("mock-history-" + importData.getTestType(), Context.MODE_PRIVATE);
    final Map<String, ?> importDataMocks = importData.getMockTests();
    if (importDataMocks != null)
      INSTANCE.saveIntPrefs(importDataMocks, mockTests);

    final SharedPreferences starred = App.Companion.getInstance().getSharedPreferences("STAR_PREFERENCES", Context.MODE_PRIVATE);
    final Map<String, ?> importDataStarred = importData.getStarred();
    if (importDataStarred != null)
      INSTANCE.saveBooleanPrefs(importDataStarred, starred);

    // Runs after the writes above, so the copy sees the mock history just imported for the
    // obsolete type.
    if (App.Companion.getInstance().getTestFactory().isObsoleteTestType(importData.getTestType()))
      MockTestHistoryService.copyStatistics(importData.getTestType(), App.Companion.getInstance().getTestFactory().getTestTypeSuccessors(importData.getTestType()));

    return true;
  }
}
