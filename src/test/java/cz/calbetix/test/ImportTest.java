package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.activity.WelcomeActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.star.StarService;

/** The welcome screen imports the statistics that the free version hands back. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {
    private Activity welcome;
    private ShadowActivity.IntentForResult request;

    /** The free version is installed: an activity answers the import action. */
    @Before
    public void freeVersionInstalled() throws Exception {
        ComponentName export = new ComponentName("org.example.free", "org.example.free.Export");
        // Registering the component together with an intent filter for the action string makes the
        // request resolvable, so the welcome screen's start-for-result can be captured below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(export);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(export,
                new IntentFilter(RuntimeEnvironment.getApplication().getString(R.string.statistics_import_permission)));
        welcome = Screens.start(WelcomeActivity.class);
        request = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(316, request.requestCode);
    }

    private void answer(int resultCode, String json) {
        // A null JSON sends the result with no data intent, as a cancelled request would.
        // Screens.idle then lets the result's handling finish before the checks run.
        shadowOf(welcome).receiveResult(request.intent, resultCode, json == null ? null : new Intent().putExtra("STATISTICS_DATA_EXTRA", json));
        Screens.idle();
    }

    @Test
    public void aResultLandsInTheStatisticsAndSelectsTheType() {
        // The result code is 316 here, the same value as the request code. The JSON sets type C,
        // one score of 0.8, one mock test and one star.
        answer(316, "{\"testType\":\"C\",\"scores\":{\"06040232\":0.8},\"mockTests\":{\"1600000000000\":45},\"starred\":{\"06050059\":true}}");
        assertEquals("C", App.getInstance().getSavedTestType());
        assertEquals(0.8f, App.getInstance().getSharedPreferences("question-score", 0).getFloat("06040232", 0), 0.001);
        assertEquals(1, MockTestHistoryService.getHistory("C").getTotal());
        assertTrue(StarService.isChecked("06050059"));
        assertEquals(welcome.getString(R.string.Statistics_have_been_imported), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent next = Screens.next();
        // Skips started intents that carry no component until reaching the one that names an
        // activity.
        while (next.getComponent() == null) {
            next = Screens.next();
        }
        assertEquals(TestMenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anObsoleteTypesHistoryGoesToItsSuccessors() {
        // History for type CD is copied to both C and D.
        answer(316, "{\"testType\":\"CD\",\"scores\":{\"06040232\":0.8},\"mockTests\":{\"1600000000000\":45}}");
        assertEquals(1, MockTestHistoryService.getHistory("C").getTotal());
        assertEquals(1, MockTestHistoryService.getHistory("D").getTotal());
    }

    @Test
    public void aCancelledRequestLeavesTheWelcomeScreen() {
        answer(Activity.RESULT_CANCELED, null);
        assertNull(App.getInstance().getSavedTestType());
        // With no data, no type is saved and the welcome screen stays open.
        assertTrue(!welcome.isFinishing());
    }
}
