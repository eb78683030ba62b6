/*
 * Checks the settings screen with Robolectric: the dark mode switch, the two history wipes and the
 * store link. Each test saves type B first, starts SettingsActivity and clicks a preference by its
 * key string. The dark mode test compares the background colour that a screen's theme resolves
 * with the colour from a new theme built from AppTheme or DarkAppTheme. The wipe tests seed a mock
 * test result and a question score, and expect both to stay until the dialog is confirmed.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.test.summary.ScoreTracker;
import app.helper.StoreLink;
import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.SettingsActivity;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.model.Question;

/** Settings, dark mode, wipes and the store link. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void typeB() {
        App.getInstance().saveTestType("B");
    }

    /**
     * Finds the preference fragment in the settingsFragment container, clicks the preference whose
     * key is the given string resource, and runs the main looper so that any dialog or started
     * screen follows.
     */
    private static void click(Activity settings, int keyRes) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
        fragment.findPreference(settings.getString(keyRes)).performClick();
        Screens.idle();
    }

    /**
     * Resolves colorBackgroundWhite with references followed, so data holds the final colour
     * value.
     */
    private static int background(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.colorBackgroundWhite, value, true);
        return value.data;
    }

    /**
     * A new theme with only the given style applied, as the expected value for a screen's theme.
     */
    private static int background(Context context, int style) {
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(style, true);
        return background(theme);
    }

    @Test
    public void darkModeRecreatesTheMenuAndAppliesTheDarkThemeToANewScreen() throws Exception {
        Activity light = Screens.start(TestMenuActivity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> menu = Screens.last;
        assertEquals(background(light, R.style.AppTheme), background(light.getTheme()));
        // The menu is paused while the settings screen is in front, and resumed afterwards, as
        // when the user returns to it.
        menu.pause();
        click(Screens.start(SettingsActivity.class), R.string.darkMode_key);
        menu.resume();
        Screens.idle();
        // Read through menu.get() rather than light, since the menu is expected to be recreated
        // with the dark theme.
        assertEquals(background(light, R.style.DarkAppTheme), background(menu.get().getTheme()));
        Activity dark = Screens.start(TestMenuActivity.class);
        assertEquals(background(dark, R.style.DarkAppTheme), background(dark.getTheme()));
        // The two styles must resolve to different colours, or the checks above would prove
        // nothing.
        assertNotEquals(background(dark, R.style.AppTheme), background(dark.getTheme()));
    }

    @Test
    public void wipesClearTheHistoryAndTheScoresOnlyAfterTheConfirmation() throws Exception {
        MockTestHistoryService.addResult("B", 45);
        Question q = Screens.bank("B").get(0);
        q.setChosenAnswer(q.getCorrectAnswer());
        // Records one right answer, so the "question-score" preferences hold q's number.
        ScoreTracker.recordAnswers(Collections.singletonList(q));
        Activity settings = Screens.start(SettingsActivity.class);

        click(settings, R.string.wipeHistoryMockTest_key);
        // The click only opens the confirmation, so the single result stays until the positive
        // button.
        assertEquals(1, MockTestHistoryService.getHistory("B").getTotal());
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, MockTestHistoryService.getHistory("B").getTotal());

        click(settings, R.string.wipeHistoryQuestions_key);
        assertTrue(App.getInstance().getSharedPreferences("question-score", 0).contains(q.getNumber()));
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The confirmation empties the whole score file, not just q's entry.
        assertTrue(App.getInstance().getSharedPreferences("question-score", 0).getAll().isEmpty());
    }

    @Test
    public void theStoreLinkViewsTheStorePage() throws Exception {
        click(Screens.start(SettingsActivity.class), R.string.linkToGooglePlay_key);
        Intent view = Screens.next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started view intent carries the same URI that StoreLink shares.
        assertEquals(StoreLink.instance.getShareUri(), view.getData());
    }
}
