/*
 * Shows the settings screen: the activity sets up its layout and toolbar, while SettingsFragment
 * builds the preferences from the XML resource. The fragment wires three history wipes behind a
 * confirmation dialog, two plain click actions that open the store page and the problem report, a
 * summary for the practice question count and an activity restart when dark mode changes. The
 * shared summaryListener keeps a preference's summary in step with its value, and bindSummary
 * primes it once at setup.
 */
package cz.calbetix.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.binding.SettingsActivityBinding;
import app.dialog.ConfirmDialog;
import app.test.summary.ScoreTracker;
import app.helper.StoreLink;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.explanation.ReportProblemService;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Registers summaryListener and calls it once with the value stored under the preference's
     * key, so the summary is right as soon as the screen opens; getString throws
     * ClassCastException if that key holds a non-string value.
     */
    private static void bindSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryListener);
        summaryListener.onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Clears mock test statistics only for the saved test type; checkNotNull throws
         * NullPointerException if none is saved.
         */
        private static final void wipeMockTestHistory() {
            String savedTestType = App.Companion.getInstance().getSavedTestType();
            Intrinsics.checkNotNull(savedTestType);
            MockTestHistoryService.cleanStatistics(savedTestType);
        }

        private static final void wipeQuestionHistory() {
            ScoreTracker.clearScores();
        }

        /**
         * Does both single wipes: mock test statistics for the saved test type, then the question
         * scores.
         */
        private static final void wipeAllHistory() {
            String savedTestType = App.Companion.getInstance().getSavedTestType();
            Intrinsics.checkNotNull(savedTestType);
            MockTestHistoryService.cleanStatistics(savedTestType);
            ScoreTracker.clearScores();
        }

        private static final void openPlayStoreLink(SettingsFragment fragment) {
            Intent intent = new Intent(Intent.ACTION_VIEW, StoreLink.instance.getShareUri());
            // NO_HISTORY keeps the opened page out of the back stack, and NEW_DOCUMENT opens it as
            // its own entry in the recent tasks list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            fragment.startActivity(intent);
        }

        private static final void openIssueReport(SettingsFragment fragment) {
            FragmentActivity activity = fragment.requireActivity();
            ReportProblemService.report(activity, null);
        }

        /**
         * Recreating the activity runs onCreate again, which reapplies the theme; returning true
         * lets the new checkbox value be stored.
         */
        private static final boolean recreateOnChange(SettingsFragment fragment, Preference preference, Object obj) {
            fragment.requireActivity().recreate();
            return true;
        }

        /**
         * Looks the preference up by its key string, throwing if the XML has no such key, and runs
         * the action on every click; runAction returns true to mark the click as handled.
         */
        private final void addClickAction(int keyRes, final Runnable runnable) {
            Preference preference = findPreference(getString(keyRes));
            Intrinsics.checkNotNull(preference);
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference clicked) {
                    return runAction(runnable, clicked);
                }
            });
        }

        private static final boolean runAction(Runnable action, Preference it) {
            action.run();
            return true;
        }

        /**
         * The click itself only opens the dialog; the action is handed to ConfirmDialog as its
         * first callback with a no-op as the second, so it runs only through the dialog.
         */
        private final void addConfirmAction(int keyRes, final int summaryRes, final Runnable runnable) {
            Preference preference = findPreference(getString(keyRes));
            Intrinsics.checkNotNull(preference);
            final SettingsFragment settingsFragment = this;
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference clicked) {
                    return showConfirmDialog(settingsFragment, summaryRes, runnable, clicked);
                }
            });
        }

        private static final boolean showConfirmDialog(SettingsFragment fragment, int summaryRes, Runnable callback, Preference it) {
            FragmentActivity activity = fragment.requireActivity();
            String title = fragment.getString(R.string.wipeHistory_category_title);
            // The message is the preference's summary text with a question mark, for example
            // "Delete all history" becomes "Delete all history?".
            String message = fragment.getString(summaryRes) + "?";
            new ConfirmDialog(activity, title, message, callback, ConfirmDialog.getNoOpCallback()).show();
            return true;
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            // The preferences must be inflated first, because every findPreference call below
            // looks up keys declared in this resource.
            setPreferencesFromResource(R.xml.preferences, rootKey);
            addConfirmAction(R.string.wipeHistoryMockTest_key, R.string.wipeHistoryMockTest_summary, new Runnable() {
                @Override
                public final void run() {
                    wipeMockTestHistory();
                }
            });
            addConfirmAction(R.string.wipeHistoryQuestions_key, R.string.wipeHistoryQuestions_summary, new Runnable() {
                @Override
                public final void run() {
                    wipeQuestionHistory();
                }
            });
            addConfirmAction(R.string.wipeHistoryAll_key, R.string.wipeHistoryAll_summary, new Runnable() {
                @Override
                public final void run() {
                    wipeAllHistory();
                }
            });
            final SettingsFragment settingsFragment = this;
            addClickAction(R.string.linkToGooglePlay_key, new Runnable() {
                @Override
                public final void run() {
                    openPlayStoreLink(settingsFragment);
                }
            });
            addClickAction(R.string.reportIssue_key, new Runnable() {
                @Override
                public final void run() {
                    openIssueReport(settingsFragment);
                }
            });
            Preference questionCountPreference = findPreference(getString(R.string.practiceQuestionCount_key));
            Intrinsics.checkNotNull(questionCountPreference);
            // The cast fails with ClassCastException if the XML declares this key as another
            // preference type.
            bindSummary((ListPreference) questionCountPreference);
            Preference darkModePreference = findPreference(getString(R.string.darkMode_key));
            Intrinsics.checkNotNull(darkModePreference);
            ((CheckBoxPreference) darkModePreference).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    return recreateOnChange(settingsFragment, preference, obj);
                }
            });
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The fragment view gets the colour of the theme attribute colorBackgroundWhite,
            // resolved from the hosting activity.
            view.setBackgroundColor(ThemeHelper.instance.resolveThemeAttribute(requireActivity(), R.attr.colorBackgroundWhite));
            return view;
        }
    }
  private SettingsActivityBinding binding;
  /**
   * One static listener shared by every preference passed to bindSummary; it keeps no state of its
   * own.
   */
  private static final Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
      return updateSummary(preference, obj);
    }
  };

  // Shows the new value as summary; list preferences show the matching entry label
  private static final boolean updateSummary(final Preference preference, final Object value) {
    String text = value.toString();
    CharSequence summary = text;
    if (preference instanceof ListPreference) {
      ListPreference listPreference = (ListPreference) preference;
      // findIndexOfValue returns -1 when the value is not one of the entry values, and the summary
      // is then cleared; with values "10","20" and entries "10 questions","20 questions", the
      // value "20" gives index 1 and shows "20 questions".
      int index = listPreference.findIndexOfValue(text);
      summary = index >= 0 ? listPreference.getEntries()[index] : null;
    }
    preference.setSummary(summary);
    // Returning true accepts the change so the new value is saved.
    return true;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // As in the other screens, the theme goes on before super.onCreate so the inflated views pick
    // it up.
    ThemeHelper.instance.applyTheme(this);
    super.onCreate(savedInstanceState);
    binding = SettingsActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.toolbarLayout.toolbar.setTitle(getString(R.string.settings));
    ToolbarSetup.applyDefaultTheme(binding.toolbarLayout, this);
    ToolbarSetup.setupBackNavigation(binding.toolbarLayout, this);
  }
}
